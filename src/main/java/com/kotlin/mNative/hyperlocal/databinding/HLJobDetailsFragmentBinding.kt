/*
 * Declares the data-binding class for the hyperlocal job details layout. Its views arrive through
 * the constructor as @JvmField properties, so Java reads them as fields, and its 42 variables are
 * Kotlin properties. Each variable is delegated to an observable that calls onVariableChanged
 * after every assignment, even one that repeats the current value, so the concrete class only has
 * to mark itself dirty and request a rebind. The included progress view has its own binding class
 * with nothing to bind.
 */
package com.kotlin.mNative.hyperlocal.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivenia.core.views.CoreIconView
import com.brivenia.core.views.CoreRatingBar
import com.kotlin.mNative.hyperlocal.R
import kotlin.properties.Delegates

/** The binding of hl_job_details_fragment: its views, and the variables the screen sets. */
abstract class HLJobDetailsFragmentBinding(
    component: DataBindingComponent?, root: View, localFieldCount: Int,
    @JvmField val headerContent: ViewPager2, @JvmField val jobHeading: TextView,
    @JvmField val locationIcon: CoreIconView, @JvmField val jobLocation: TextView,
    @JvmField val ratingView: LinearLayout, @JvmField val ratingsReviewTitle: TextView,
    @JvmField val mRating: CoreRatingBar, @JvmField val ratingCountsView: TextView,
    @JvmField val ratingTotalView: TextView, @JvmField val writeAReview: TextView,
    @JvmField val summaryDetailsView: LinearLayout, @JvmField val summaryTitle: TextView,
    @JvmField val summaryDetails: TextView, @JvmField val chargingCostIcon: CoreIconView,
    @JvmField val chargingCostView: TextView, @JvmField val scheduleTimeLayoutView: LinearLayout,
    @JvmField val scheduleTimeView: LinearLayout, @JvmField val scheduleTimeIcon: CoreIconView,
    @JvmField val scheduleTimeHeading: TextView, @JvmField val scheduledTodayTimings: TextView,
    @JvmField val downArrow: CoreIconView, @JvmField val scheduleTimeList: RecyclerView,
    @JvmField val mCallView: LinearLayout, @JvmField val callIcon: CoreIconView,
    @JvmField val callTxtView: TextView, @JvmField val mWebsiteView: LinearLayout,
    @JvmField val websiteIcon: CoreIconView, @JvmField val websiteTxtView: TextView,
    @JvmField val mDirectionView: LinearLayout, @JvmField val directionIcon: CoreIconView,
    @JvmField val directionTxtView: TextView, @JvmField val sendEnquiryView: LinearLayout,
    @JvmField val sendEnquiryIcon: CoreIconView, @JvmField val sendEquiryHeader: TextView,
    @JvmField val sendEnquiryBottomLine: View, @JvmField val enquiryLineView: View,
    @JvmField val callView: RecyclerView, @JvmField val emailView: RecyclerView,
    @JvmField val urlView: RecyclerView, @JvmField val otherView: RecyclerView,
    @JvmField val locationMap: ImageView, @JvmField val mSendEquiryView: TextView,
    @JvmField val mBtnView: TextView, @JvmField val progressBarContainer: HLProgressViewBinding
) : ViewDataBinding(component, root, localFieldCount) {

    var starActiveBgColor: Int? by bound()
    var starDefaultColor: Int? by bound()
    // Sizes are strings, passed unparsed to the core text-size adapter.
    var subHeadingTextSize: String? by bound()
    var subHeadingTextColor: Int? by bound()
    var contentTextColor: Int? by bound()
    var contentTextSize: String? by bound()
    // The button colors and size style both the send-enquiry text and the send button.
    var buttonBgColor: Int? by bound()
    var buttonTextColor: Int? by bound()
    var buttonTextSize: String? by bound()
    var contentFont: String? by bound()
    // activeColor colors the tappable texts: write a review, call, website and direction.
    var activeColor: Int? by bound()
    var iconColor: Int? by bound()
    var iconBGColor: Int? by bound()
    var borderColor: Int? by bound()
    // downArrowIcon and the ...Iconz variables hold icon codes that the Impl hands to the icon
    // views, e.g. callIconz goes to callIcon.
    var downArrowIcon: String? by bound()
    var sendEnquiryIconz: String? by bound()
    var websiteIconz: String? by bound()
    var scheduleTimeIconz: String? by bound()
    var chargingCostIconz: String? by bound()
    var locationIconz: String? by bound()
    var callIconz: String? by bound()
    var directionIconz: String? by bound()
    var jobHeadingText: String? by bound()
    var jobLocationText: String? by bound()
    var sendEquiryHeaderTxt: String? by bound()
    var callTxt: String? by bound()
    var directionTxt: String? by bound()
    var websiteTxt: String? by bound()
    var ratingsReviewTitleText: String? by bound()
    var writeAReviewText: String? by bound()
    var summaryTitleTxt: String? by bound()
    var summaryDetailsTxt: String? by bound()
    var chargingCost: String? by bound()
    var sendEquiryText: String? by bound()
    var ratingOutOfTotalCounts: String? by bound()
    var ratingOutOfTotalTxt: String? by bound()
    var sendButtonText: String? by bound()
    var scheduledTodayTimingsTxt: String? by bound()
    // The four Boolean? flags hide their views only when exactly true; null and false both leave
    // them visible in the Impl.
    var isDisablePhone: Boolean? by bound()
    var isDisableUrl: Boolean? by bound()
    var isEmailEmpty: Boolean? by bound()
    var isOtherEmpty: Boolean? by bound()

    // Each call makes a fresh observable that starts at null, so every variable reads null until
    // set. The callback ignores the property and both values; it only signals that something
    // changed.
    private fun <T> bound() = Delegates.observable<T?>(null) { _, _, _ -> onVariableChanged() }

    /** A variable was set: the Impl marks itself dirty and asks for a rebind. */
    protected abstract fun onVariableChanged()

    companion object {
        // @JvmStatic lets Java call HLJobDetailsFragmentBinding.inflate directly, like the Java
        // binding classes.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): HLJobDetailsFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.hl_job_details_fragment, root, attachToRoot)
    }
}

/** The binding of the included hl_progress_view: no variables. */
class HLProgressViewBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Clears the tag the layout put on the root.
     */
    init {
        root.tag = null
    }

    /**
     * Every hook reports nothing to do, so executing the parent binding never finds pending work
     * here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun executeBindings() {}
}
