/*
 * Inflates the review layout and fills its title with the pageNewid of the manifest page that the
 * "pageIdentifier" argument names.
 */
package com.kotlin.mNative.activity.home.fragments.review.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivenia.core.extensions.providePageData
import com.brivenia.core.ui.extensions.coreManifest
import com.kotlin.mNative.R

/** The in-app review screen of the review page named by "pageIdentifier". */
class ReviewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.review_fragment, container, false).apply {
            val page = coreManifest().providePageData(arguments?.getString("pageIdentifier"))
            // When the lookup yields null, the title is set to null and shows empty.
            findViewById<TextView>(R.id.review_page_title)?.text = page?.pageNewid
        }
}
