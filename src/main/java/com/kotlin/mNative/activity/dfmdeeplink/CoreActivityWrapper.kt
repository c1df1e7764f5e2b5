package com.kotlin.mNative.activity.dfmdeeplink

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brivenia.core.activity.CoreBaseActivity
import com.brivenia.core.bridgecodes.CoreBridgeProvider
import com.brivenia.core.extensions.isValidUrl
import com.brivenia.core.extensions.providePageData
import com.brivenia.core.permissionhelper.FragmentManagePermission
import com.brivenia.core.ui.extensions.coreManifest
import com.kotlin.mNative.R
import com.kotlin.mNative.activity.home.fragments.review.view.AppReviewCommonFragment
import com.kotlin.mNative.fitness.home.view.FitnessHomeActivity
import com.kotlin.mNative.foodcourt.home.view.FoodCourtHomeActivity
import com.kotlin.mNative.hyperlocal.home.view.HyperLocalHomeActivity

/**
 * The launcher: opens the manifest's first page and hosts the screens in one fragment container
 * under the app name, with a plain stand-in ad banner (no ad SDK) that the screens show or hide.
 */
open class CoreActivityWrapper : CoreBaseActivity(), CoreBridgeProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_activity_wrapper)
        title = coreManifest()?.appData?.appName
        // After recreation the fragment manager restores the screens, so opening the start page
        // again would stack a duplicate.
        if (savedInstanceState == null) openStartPage()
    }

    /** The launcher starts on the manifest's first page; a module's home activity on its own. */
    protected open fun openStartPage() {
        // With no manifest or no pages, the container stays empty.
        coreManifest()?.pages?.firstOrNull()?.pageIdentifier?.let { proceedToPage(it) }
    }

    /** The manifest page this activity was opened with. */
    fun providePage() = coreManifest()?.providePageData(intent.getStringExtra(PAGE_IDENTIFIER))

    /** The JSON data of the page this activity was opened with. */
    protected fun providePageJson(): String? = providePage()?.pageData?.toString()

    /** Adds [fragment] over the screens; the start page, the first one, gets no back-stack entry. */
    protected fun showPage(fragment: Fragment, name: String?) {
        // An empty container means this is the first screen. Without a back-stack entry, back
        // leaves the activity instead of showing an empty container.
        val isStartPage = supportFragmentManager.findFragmentById(R.id.core_fragment_container) == null
        supportFragmentManager.beginTransaction().add(R.id.core_fragment_container, fragment)
            .apply { if (!isStartPage) addToBackStack(name) }.commit()
    }

    /** A link sent to this single-top activity goes to the screen on top: a web address or a page identifier. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that carry no data are ignored.
        val link = intent.data?.toString() ?: return
        // Only a FragmentManagePermission on top can take the link; otherwise the link is dropped.
        val top = supportFragmentManager.findFragmentById(R.id.core_fragment_container) as? FragmentManagePermission ?: return
        if (link.isValidUrl()) top.handleUrlDeeplink(link) else top.handPageDeeplink(link)
    }

    /** The up arrow acts as the back key. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** Opens the manifest page [pageIdentifier]: a list page here, a module page in its home activity. */
    fun proceedToPage(pageIdentifier: String) {
        // Unknown page identifiers are ignored.
        val page = coreManifest()?.providePageData(pageIdentifier) ?: return
        // Any other page type opens nothing.
        when (page.pageType) {
            "review" -> showPage(
                AppReviewCommonFragment().apply {
                    // The review screen gets its page identifier and the page JSON as text.
                    arguments = bundleOf(PAGE_IDENTIFIER to pageIdentifier, "pageData" to page.pageData?.toString())
                },
                pageIdentifier
            )
            "foodcourt" -> startPageActivity(FoodCourtHomeActivity::class.java, pageIdentifier)
            "fitness" -> startPageActivity(FitnessHomeActivity::class.java, pageIdentifier)
            "hyperlocal" -> startPageActivity(HyperLocalHomeActivity::class.java, pageIdentifier)
        }
    }

    private fun startPageActivity(activity: Class<*>, pageIdentifier: String) {
        // The module activity finds its page through this extra, by way of providePage.
        startActivity(Intent(this, activity).putExtra(PAGE_IDENTIFIER, pageIdentifier))
    }

    override fun showAdView() {
        // Layouts without the banner view are left unchanged.
        findViewById<View>(R.id.core_ad_banner)?.visibility = View.VISIBLE
    }

    override fun hideAdView() {
        findViewById<View>(R.id.core_ad_banner)?.visibility = View.GONE
    }

    /**
     * Loading only shows the banner; nothing is fetched.
     */
    override fun loadAds(fragment: Fragment) {
        showAdView()
    }

    companion object {
        /**
         * The key of the intent extra and fragment argument that holds the page identifier.
         */
        const val PAGE_IDENTIFIER = "pageIdentifier"
    }
}
