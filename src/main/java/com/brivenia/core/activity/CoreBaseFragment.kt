/*
 * Base fragment that paints an app-wide background and a page background into optional ImageViews
 * once its view exists, and forwards title and ad requests to the hosting activity. Ads are loaded
 * or hidden in onAttach, before any view exists, depending on isAdAvailable. Background values are
 * strings: a URL is loaded as an image, and anything else is parsed as a color, with "#ffffff" as
 * the fallback. Subclasses supply the page background and can react to enter and exit transitions
 * through callbacks wired in onCreateAnimation.
 */
package com.brivenia.core.activity

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.webkit.URLUtil
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.brivenia.core.R
import com.brivenia.core.bindingadapter.CoreBindingAdapter
import com.brivenia.core.bridgecodes.CoreBridgeProvider
import com.brivenia.core.extensions.getColor
import com.brivenia.core.extensions.isValidUrl
import com.brivenia.core.permissionhelper.FragmentManagePermission
import com.brivenia.core.ui.extensions.coreManifest

abstract class CoreBaseFragment : FragmentManagePermission() {

    protected var pageBackgroundImageView: ImageView? = null
    private var pageBackgroundOverlayImageView: ImageView? = null
    private var appBackgroundView: ImageView? = null

    open fun isInterstitialEnabled() = false

    /**
     * Control ads across app
     * */
    open fun isAdAvailable() = true
    open fun onAnimationStop(enter: Boolean) {
    }

    open fun onAnimationStart(enter: Boolean) {
    }

    abstract fun onPageResponseUpdated()
    abstract fun providePageBackground(): String?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs at attach time, so an override of isAdAvailable cannot rely on this fragment's
        // views, which do not exist yet.
        if (isAdAvailable()) loadAds()
        else hideAdView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so taps do not fall through to views underneath this
        // fragment.
        view.isClickable = true
        // Each lookup uses a safe cast, so if a layout lacks one of these ids, the field stays
        // null and the matching background step is skipped.
        appBackgroundView = view.findViewById<View>(R.id.core_app_background) as? ImageView
        pageBackgroundImageView = view.findViewById<View>(R.id.core_fragment_page_background) as? ImageView
        pageBackgroundOverlayImageView =
            view.findViewById<View>(R.id.core_fragment_page_background_overlay) as? ImageView
        loadAppPageBackground()
        loadPageBackground()
    }

    /**
     * Only true shows the provider's overlay drawable; false or null sets an empty
     * GradientDrawable instead.
     */
    protected fun loadPageBackground(
        isOverLayVisible: Boolean? = true
    ) {
        pageBackgroundImageView?.let { imageView ->
            // Page-specific background, falling back to the app background
            val pageBackground =
                providePageBackground()
                    ?: coreManifest().appData.provideAppBackground(context) ?: "#ffffff"
            // A URL is loaded through Glide with centerCrop, and runCatching discards any
            // exception thrown while the load is being started.
            if (URLUtil.isValidUrl(pageBackground)) {
                runCatching {
                    Glide
                        .with(imageView)
                        .load(pageBackground)
                        .centerCrop()
                        .into(imageView)
                }
            } else {
                // The drawable is cleared first because an image set earlier would otherwise be
                // drawn over the background color.
                imageView.setImageDrawable(null)
                imageView.setBackgroundColor(pageBackground.getColor())
            }
            if (isOverLayVisible == true) {
                pageBackgroundOverlayImageView?.background =
                    coreManifest().appData.provideOverlayDrawable()
            } else {
                pageBackgroundOverlayImageView?.background = GradientDrawable()
            }
        }
    }

    private fun loadAppPageBackground() {
        val appBackground = coreManifest().appData.provideAppBackground(context) ?: "#ffffff"
        appBackgroundView?.let { imageView ->
            if (appBackground.isValidUrl()) {
                CoreBindingAdapter.setImageFromUrlOrDrawable(imageView, appBackground)
            } else {
                imageView.setBackgroundColor(appBackground.getColor())
            }
        }
    }

    protected fun updateScreenTitle(title: String?) {
        (activity as? CoreBaseActivity)?.updateScreenTitle(title)
    }

    protected fun provideLayoutType(): CoreAppyLayoutType {
        // When there is no activity, null is passed to parseLayoutType.
        return CoreAppyLayoutType.parseLayoutType(activity?.coreManifest()?.appData?.layout)
    }

    /**
     * @return true if the layout is a nested one (3D slide, slide out or bottom)
     * */
    protected fun isNestedLayout(): Boolean = when (provideLayoutType()) {
        CoreAppyLayoutType.THREE_D_SLIDE, CoreAppyLayoutType.SLIDE_OUT, CoreAppyLayoutType.BOTTOM -> true
        else -> false
    }

    @Suppress("DEPRECATION")
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The listener is attached only when the superclass returns an animation; when it returns
        // null, neither onAnimationStart nor onAnimationStop fires for this transition.
        val anim = super.onCreateAnimation(transit, enter, nextAnim)
        anim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                this@CoreBaseFragment.onAnimationStop(enter)
            }

            override fun onAnimationStart(animation: Animation?) {
                this@CoreBaseFragment.onAnimationStart(enter)
            }
        })
        return anim
    }

    /**
     * This and the two helpers below do nothing when the activity is null or is not a
     * CoreBridgeProvider.
     */
    protected fun showAdView() {
        (activity as? CoreBridgeProvider)?.showAdView()
    }

    protected fun hideAdView() {
        (activity as? CoreBridgeProvider)?.hideAdView()
    }

    protected fun loadAds() {
        (activity as? CoreBridgeProvider)?.loadAds(this)
    }
}
