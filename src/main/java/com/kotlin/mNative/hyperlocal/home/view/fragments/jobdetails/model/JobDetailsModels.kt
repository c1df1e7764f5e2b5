package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.model

/** One day of a job's opening hours. */
class JobTimingsInfo {
    var date: String? = null
    var timings: List<String>? = null
    /**
     * May be null; the timings adapter then shows the 12-hour timings instead.
     */
    var twentyFourHrTimings: List<String>? = null
    /**
     * Defaults to false, so a day with no flag counts as open.
     */
    var isClosed: Boolean = false
}

/** A contact row: its icon code, label, value and type. */
class LebelData(val icon: String?, val labelName: String?, val value: String?, val type: String?)
