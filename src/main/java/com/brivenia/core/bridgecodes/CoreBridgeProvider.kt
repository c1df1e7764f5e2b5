package com.brivenia.core.bridgecodes

import androidx.fragment.app.Fragment

/**
 * Implemented by the host activity: the ad banner that fragments show, hide or load.
 */
interface CoreBridgeProvider {
    fun showAdView()
    fun hideAdView()
    /**
     * Fragments pass themselves here, and the host decides how the banner is loaded for them.
     */
    fun loadAds(fragment: Fragment)
}
