package com.kotlin.mNative.hyperlocal.home.view.fragments.writereview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.kotlin.mNative.hyperlocal.home.view.fragments.subcategory.model.Job
import com.kotlin.mNative.hyperlocal.home.view.textScreen

/** Where a review of the "jobDetail" job is written. */
class HLReviewFragment : Fragment() {
    /**
     * With no job argument, the text reads "Review: null".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        textScreen("Review: ${arguments?.getParcelable<Job>("jobDetail")?.header}")
}
