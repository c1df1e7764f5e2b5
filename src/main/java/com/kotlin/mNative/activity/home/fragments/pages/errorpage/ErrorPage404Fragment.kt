package com.kotlin.mNative.activity.home.fragments.pages.errorpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.kotlin.mNative.R

/** Shown in place of a page that is not available. */
class ErrorPage404Fragment : Fragment() {
    /**
     * Only a fixed layout: no arguments are read and nothing is bound.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.error_page_404_fragment, container, false)
}
