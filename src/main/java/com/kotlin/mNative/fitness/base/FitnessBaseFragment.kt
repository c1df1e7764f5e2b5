package com.kotlin.mNative.fitness.base

import android.view.View
import android.view.ViewGroup
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.kotlin.mNative.fitness.home.fitnessmodel.FitnessPageResponse
import com.kotlin.mNative.fitness.home.view.FitnessHomeActivity
import com.brivenia.core.activity.CoreBaseActivity
import com.brivenia.core.activity.CoreBaseFragment
import com.brivenia.core.activity.addFragment
import com.brivenia.core.ui.extensions.coreManifest

/**
 * Base for fitness screens; header flags default to back button, settings icon and title shown,
 * menu and layout icons hidden.
 */
abstract class FitnessBaseFragment : CoreBaseFragment() {

    /**
     * Flag to enable/disable back button
     */
    open fun isBackButtonEnabled(): Boolean {
        return true
    }

    /**
     * Flag to enable/disable menu icon
     */
    open fun isMenuIconAvailable(): Boolean {
        return false
    }

    /**
     * Flag to enable/disable setting icon
     */
    open fun isSettingIconAvailable(): Boolean {
        return true
    }

    /**
     * Flag to enable/disable layout icon
     */
    open fun isLayoutIconAvailable(): Boolean {
        return false
    }

    /**
     * Provide the screen title
     */
    open fun provideScreenTitle(): String {
        return ""
    }

    /**
     * Flag to enable/disable title
     */
    open fun isTitleAvailable(): Boolean {
        return true
    }

    open fun startStopButtonClick(s: String) {

    }

    /**
     * Function to proceed with back button click on header.
     */
    open fun proceedWithBackButton(): Boolean {
        return true
    }

    open fun showProgressBar() {

    }

    /**
     * Show reset button on header
     */
    open fun isResetButtonAvailable() = false

    /**
     * On reset button clicked
     */
    open fun onResetButtonClicked() {

    }

    /** The header shows the title and the up arrow as the flags say. */
    override fun onResume() {
        super.onResume()
        if (isTitleAvailable()) updateScreenTitle(provideScreenTitle())
        coreActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(isBackButtonEnabled())
    }

    fun deeplinkActivity(): CoreActivityWrapper? {
        return activity as? CoreActivityWrapper
    }

    fun coreActivity(): CoreBaseActivity? {
        return activity as? CoreBaseActivity
    }

    /**
     * Get the fitness home page response
     */
    fun providePageResponse(): FitnessPageResponse {
        // Outside FitnessHomeActivity, or before it has a response, an empty FitnessPageResponse
        // is returned instead of null, so callers never null-check.
        return (activity as? FitnessHomeActivity)?.pageResponse ?: FitnessPageResponse()
    }

    override fun providePageBackground(): String? {
        // Null when the page response has no styleAndNavigation, which is always the case for the
        // empty fallback response.
        return providePageResponse().styleAndNavigation?.pageBgColor
    }

    /**
     * Margins are given in dp and scaled by screen density; at density 2.0 a left of 8 becomes 16
     * px. Fractions are truncated by toInt.
     */
    protected fun setMarginInDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Views whose layout params carry no margins are left unchanged without error.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val scale = view.context.resources.displayMetrics.density
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins((left * scale).toInt(), (top * scale).toInt(), (right * scale).toInt(), (bottom * scale).toInt())
            // Changing params in place does not re-measure the view, so a layout pass is
            // requested.
            view.requestLayout()
        }
    }

    /**
     * Opens the url deeplink in a common web view.
     */
    override fun handleUrlDeeplink(url: String) {
        super.handleUrlDeeplink(url)
        // A missing app name becomes an empty string, because the web view fragment takes a
        // non-null title.
        addFragment(CommonWebViewFragment.newInstance(coreManifest().getAppData().appName
                ?: "", url))
    }

    override fun handPageDeeplink(url: String) {
        super.handPageDeeplink(url)
        // Does nothing when the host activity is not a CoreActivityWrapper.
        deeplinkActivity()?.proceedToPage(url)
    }
}
