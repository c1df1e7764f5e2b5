package com.kotlin.mNative.hyperlocal.home.view

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brivenia.core.extensions.convertIntoModel
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.hyperlocal.home.model.HyperLocalPageResponse
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view.HLJobDetailsFragment

/** Hosts the hyperlocal screens of the page it is opened with. */
class HyperLocalHomeActivity : CoreActivityWrapper() {

    /**
     * The page JSON is parsed once, on first use; it is null when providePageJson gives nothing,
     * and later JSON is not re-read.
     */
    val pageResponse by lazy { providePageJson()?.convertIntoModel(HyperLocalPageResponse::class.java) }

    /**
     * With no page response or no job, no start page opens. The job goes in under "jobDetail", the
     * key the job screens read.
     */
    override fun openStartPage() {
        pageResponse?.jobDetail?.let { showPage(HLJobDetailsFragment().apply { arguments = bundleOf("jobDetail" to it) }, null) }
    }
}

/** The page's language string for [key], or [default] when it has none. */
fun language(pageResponse: HyperLocalPageResponse?, key: String, default: String): String =
    pageResponse?.languageSetting?.get(key) ?: default

/** The plain screens the job details open: their text on a white page that covers the one below. */
internal fun Fragment.textScreen(text: String?): View = TextView(requireContext()).apply {
    setBackgroundColor(Color.WHITE)
    setTextColor(Color.DKGRAY)
    // Padding is in pixels, not dp.
    setPadding(32, 32, 32, 32)
    // Being clickable, the view takes touches so they don't reach the screen beneath it.
    isClickable = true
    this.text = text
}
