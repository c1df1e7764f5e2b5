/*
 * Opens a tapped url from the job details list in a web view fragment added through the job
 * details fragment and titled with its page response.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view

import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.brivenia.core.activity.addFragment
import com.brivenia.core.extensions.isValidForCommonWebView
import com.brivenia.core.utils.CoreItemClickListener

class UrlAdapterClickListener(private val fragment: HLJobDetailsFragment) : CoreItemClickListener {

    override fun <T> onItemClicked(position: Int, type: String?, data: T) {
        if (data is String) {
            fragment.activity?.let {
                // Urls that fail isValidForCommonWebView are ignored, as is any tap while the
                // fragment has no activity; a null page title becomes empty.
                if (it.isValidForCommonWebView(data)) {
                    fragment.addFragment(CommonWebViewFragment.newInstance(fragment
                            .providePageResponse().pageTitle ?: "", data, "1"))
                }
            }
        }
    }
}
