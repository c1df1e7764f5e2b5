/*
 * Forwards a tapped email entry from the job details list to handleMultipleIntent on the host
 * activity, with the item type and its text.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view

import com.kotlin.mNative.hyperlocal.home.extensions.handleMultipleIntent
import com.brivenia.core.extensions.isNotNullOrEmpty
import com.brivenia.core.utils.CoreItemClickListener

class EmailAdapterClickListener(private val fragment: HLJobDetailsFragment) : CoreItemClickListener {

    override fun <T> onItemClicked(position: Int, type: String?, data: T) {
        // Non-string data and null or empty text are dropped.
        if (data is String && data.isNotNullOrEmpty()) {
            fragment.activity?.handleMultipleIntent(type, data)
        }
    }
}
