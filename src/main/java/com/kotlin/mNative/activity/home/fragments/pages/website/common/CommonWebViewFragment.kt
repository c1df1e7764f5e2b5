/*
 * Shows one URL in a plain WebView and, when resumed, puts the given title on the hosting
 * activity's bar. Both values travel in the arguments bundle set by newInstance, so they survive
 * re-creation of the fragment.
 */
package com.kotlin.mNative.activity.home.fragments.pages.website.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brivenia.core.activity.CoreBaseActivity

/** A web page shown in the app, under its title. */
class CommonWebViewFragment : Fragment() {

    companion object {
        fun newInstance(title: String, urlToLoad: String, viewType: String = "0") = CommonWebViewFragment().apply {
            arguments = bundleOf("title" to title, "urlToLoad" to urlToLoad, "viewType" to viewType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            isClickable = true
            setBackgroundColor(android.graphics.Color.WHITE)
            // A plain WebViewClient keeps link navigation inside this view rather than handing it
            // to another app.
            webViewClient = WebViewClient()
            loadUrl(arguments?.getString("urlToLoad") ?: "")
        }

    override fun onResume() {
        super.onResume()
        (activity as? CoreBaseActivity)?.updateScreenTitle(arguments?.getString("title"))
    }
}
