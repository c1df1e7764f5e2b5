package com.kotlin.mNative.activity.dfmdeeplink

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.brivenia.core.activity.CoreBaseActivity
import com.brivenia.core.bridgecodes.CoreBridgeProvider
import com.brivenia.core.ui.extensions.coreManifest
import com.kotlin.mNative.R

/**
 * The launcher: hosts the screens in one fragment container under the app name, with a plain
 * stand-in ad banner (no ad SDK) that the screens show or hide.
 */
open class CoreActivityWrapper : CoreBaseActivity(), CoreBridgeProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_activity_wrapper)
        title = coreManifest()?.appData?.appName
    }

    override fun showAdView() {
        findViewById<View>(R.id.core_ad_banner)?.visibility = View.VISIBLE
    }

    override fun hideAdView() {
        findViewById<View>(R.id.core_ad_banner)?.visibility = View.GONE
    }

    override fun loadAds(fragment: Fragment) {
        showAdView()
    }
}
