/*
 * Shows a plain text screen labelled "Enquiry" when the "isEnquiry" argument is true and "Booking"
 * otherwise, followed by the parceled job's header.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.kotlin.mNative.hyperlocal.home.view.fragments.subcategory.model.Job
import com.kotlin.mNative.hyperlocal.home.view.textScreen

/** The enquiry ("isEnquiry") or booking form of the "jobDetail" job. */
class JobFormFragment : Fragment() {
    /**
     * With no arguments or no job, the concatenation prints the word null, giving "Booking: null".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        textScreen("${if (arguments?.getBoolean("isEnquiry") == true) "Enquiry" else "Booking"}: " +
            arguments?.getParcelable<Job>("jobDetail")?.header)
}
