/*
 * Shared base for food court screens. Subclasses override the open flags and title hooks, and
 * onResume reads them each time the screen returns, to set the title and the up arrow. The host
 * activity is reached through safe casts, so each accessor yields null when the fragment is
 * detached or sits in another activity. Cart and vendor favourite changes go out as actions named
 * by the companion constants. Url deeplinks open in a web view fragment, and page deeplinks go to
 * the deeplink activity, each after the base handling runs.
 */
package com.kotlin.mNative.foodcourt.base

import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.kotlin.mNative.foodcourt.home.model.FoodCourtPageResponse
import com.kotlin.mNative.foodcourt.home.view.FoodCourtHomeActivity
import com.brivenia.core.activity.CoreBaseActivity
import com.brivenia.core.activity.CoreBaseFragment
import com.brivenia.core.activity.addFragment
import com.brivenia.core.extensions.localBroadcastAction
import com.brivenia.core.ui.extensions.coreManifest

abstract class FoodCourtBaseFragment : CoreBaseFragment() {

    /**
     * Action names sent by onVendorFavouriteUpdated and onCartItemModified; a listener must match
     * these exact strings to hear the change.
     */
    companion object Constants {
        const val VENDOR_FAV_CHANGED_ACTION = "food_court_vendor_fav_changed"
        const val CART_ITEM_MODIFIED = "food_court_cart_item_modified"
    }

    open fun isCartIconAvailable(): Boolean {
        return true
    }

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
     * Flag to enable/disable layout icon
     */
    open fun isLayoutIconAvailable(): Boolean {
        return false
    }

    open fun provideScreenTitle(): String? {
        return null
    }

    /**
     * Default title length of 18 for subclasses; nothing in this class reads it.
     */
    open fun provideTitleLength(): Int {
        return 18
    }

    /**
     * Flag to enable/disable title
     */
    open fun isTitleAvailable(): Boolean {
        return true
    }

    open fun shouldProceedBackClicked(): Boolean {
        return true
    }

    open fun isOkButtonAvailable(): Boolean {
        return false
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

    /**
     * On header OK button clicked
     */
    open fun onHeaderOkButtonClicked() {
    }

    /** The header shows the title and the up arrow as the flags say. */
    override fun onResume() {
        super.onResume()
        // The title is set only when isTitleAvailable is true, and the default provideScreenTitle
        // passes null through as is.
        if (isTitleAvailable()) updateScreenTitle(provideScreenTitle())
        coreActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(isBackButtonEnabled())
    }

    fun deeplinkActivity(): CoreActivityWrapper? {
        return activity as? CoreActivityWrapper
    }

    fun coreActivity(): CoreBaseActivity? {
        return activity as? CoreBaseActivity
    }

    fun homeActivity(): FoodCourtHomeActivity? {
        return activity as? FoodCourtHomeActivity
    }

    /**
     * Get the food court home page response
     */
    fun providePageResponse(): FoodCourtPageResponse {
        // Gives a new default FoodCourtPageResponse when the host is another activity, the
        // fragment is detached or pageResponse is null, so callers never get null.
        return (activity as? FoodCourtHomeActivity)?.pageResponse ?: FoodCourtPageResponse()
    }

    override fun providePageBackground(): String? {
        return providePageResponse().styleAndNavigation?.pageBgColor
    }

    fun onVendorFavouriteUpdated() {
        // context is null once the fragment is detached, and then no action is sent.
        context?.localBroadcastAction(VENDOR_FAV_CHANGED_ACTION)
    }

    fun onCartItemModified() {
        context?.localBroadcastAction(CART_ITEM_MODIFIED)
    }

    /**
     * Opens the url deeplink in a common web view.
     */
    override fun handleUrlDeeplink(url: String) {
        super.handleUrlDeeplink(url)
        // Passes the app name, or an empty string when it is null, with the url to the web view
        // fragment.
        addFragment(CommonWebViewFragment.newInstance(coreManifest().getAppData().appName
                ?: "", url))
    }

    override fun handPageDeeplink(url: String) {
        super.handPageDeeplink(url)
        // After the base handling, nothing more happens when the host activity is not a
        // CoreActivityWrapper.
        deeplinkActivity()?.proceedToPage(url)
    }
}
