/*
 * Shows the details screen for one job passed in the "jobDetail" argument: header media, contact
 * rows, charge, rating, a map preview and a weekly schedule. onViewCreated copies the job into
 * jobInfo and splits its JobInfo entries into call, email, URL and other lists. Those lists feed
 * four LebelItemAdapter lists and decide whether the phone and website buttons are enabled; page
 * colours, fonts and localized labels then go into the data binding. Clicks open ActionDialog
 * choice lists, JobFormFragment for booking or enquiry, HLReviewFragment or a map screen, each
 * given the same job under "jobDetail". Today's hours come from the first workingHours entry and
 * fill the heading, and all seven days fill the expandable timings list.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.kotlin.mNative.hyperlocal.base.HyperLocalBaseFragment
import com.kotlin.mNative.hyperlocal.databinding.HLJobDetailsFragmentBinding
import com.kotlin.mNative.hyperlocal.home.extensions.getTodayDay
import com.kotlin.mNative.hyperlocal.home.extensions.handleMultipleIntent
import com.kotlin.mNative.hyperlocal.home.model.HyperLocalIconStyle
import com.kotlin.mNative.hyperlocal.home.view.language
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.di.DaggerHLJobDetailsFragmentComponent
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.di.HLJobDetailsFragmentModule
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.model.JobTimingsInfo
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.model.LebelData
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view.adapters.HLImageVideoAdapter
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view.adapters.LebelItemAdapter
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view.adapters.TimingsInfoAdapter
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.viewmodel.HLJobDetailsVM
import com.kotlin.mNative.hyperlocal.home.view.fragments.subcategory.model.Job
import com.kotlin.mNative.hyperlocal.home.view.fragments.subcategory.model.JobInfo
import com.kotlin.mNative.hyperlocal.home.view.fragments.writereview.view.HLReviewFragment
import com.kotlin.mNative.hyperlocal.home.view.maps.MapMarkerFragment
import com.kotlin.mNative.hyperlocal.home.view.maps.ShowMapMarker
import com.kotlin.mNative.util.dialogUtils.ActionDialog
import com.kotlin.mNative.util.dialogUtils.DialogClickListener
import com.brivenia.core.activity.addFragment
import com.brivenia.core.extensions.coreComponentProvider
import com.brivenia.core.extensions.isValidForCommonWebView
import com.brivenia.core.extensions.getFloatValue
import com.brivenia.core.extensions.getDoubleValue
import com.brivenia.core.extensions.clickWithDebounce
import com.brivenia.core.extensions.currencyForLocale
import com.brivenia.core.extensions.getRectangularShapeWithStroke
import com.brivenia.core.globalmodel.language
import com.brivenia.core.ui.extensions.coreComponent
import com.brivenia.core.ui.extensions.coreManifest
import com.brivenia.core.utils.CoreItemClickListener
import javax.inject.Inject

/**
 * Implements CoreItemClickListener with an empty handler only; the contact lists use their own
 * click listeners.
 */
class HLJobDetailsFragment : HyperLocalBaseFragment(), CoreItemClickListener {

    /**
     * Filled by the Dagger component in onAttach, so it is ready before onViewCreated reads the
     * loading state and the charge unit text from it.
     */
    @Inject
    lateinit var viewModel: HLJobDetailsVM
    /**
     * Set in onCreateView; every access goes through ?. so a call made while there is no view just
     * skips the UI updates.
     */
    private var binding: HLJobDetailsFragmentBinding? = null
    /**
     * Copied from the "jobDetail" argument in onViewCreated; stays null when the argument is
     * missing, and the texts then become null and the phone and website buttons stay disabled.
     */
    var jobInfo: Job? = null
    private var actionDialog = ActionDialog()
    /**
     * Built by validateToAddList from entries of type "call"; null until then, which
     * validateSettings counts as empty.
     */
    private var callList: ArrayList<LebelData>? = null
    private var urlList: ArrayList<LebelData>? = null
    private var emailList: ArrayList<LebelData>? = null
    private var otherList: ArrayList<LebelData>? = null
    /**
     * Set by validateSettings when the job's app_schedule_status is 1; selects booking mode for
     * the main button.
     */
    var isBookingEnable = false
    /**
     * Read once, on first use, from the core manifest data; becomes an empty string when there is
     * no context or no provider, and the static map URL then carries that empty key.
     */
    private val googlePlacesKey: String by lazy { context?.applicationContext?.run {
        coreComponentProvider()?.provideManifestData()?.provideGooglePlacesApiKey()
    } ?: "" }


    /**
     * The list adapters start empty and validateToAddList fills them before onViewCreated attaches
     * them, so the lazy creation happens on that first setItems.
     */
    private val callAdapter by lazy { LebelItemAdapter(pageResponse = providePageResponse(), listData = ArrayList(), itemClick = CallAdapterClickListener(this)) }
    private val emailAdapter by lazy { LebelItemAdapter(pageResponse = providePageResponse(), listData = ArrayList(), itemClick = EmailAdapterClickListener(this)) }
    private val urlAdapter by lazy { LebelItemAdapter(pageResponse = providePageResponse(), listData = ArrayList(), itemClick = UrlAdapterClickListener(this)) }
    private val othersAdapter by lazy {
        // Other-info rows ignore clicks.
        LebelItemAdapter(pageResponse = providePageResponse(), listData = ArrayList(), itemClick = object : CoreItemClickListener {
            override fun <T> onItemClicked(position: Int, type: String?, data: T) {}
        })
    }
    /**
     * Reads the argument itself instead of the jobInfo field, so it gets the job no matter when it
     * is first created.
     */
    private val pagerAdapter by lazy { HLImageVideoAdapter(this, arguments?.getParcelable<Job>("jobDetail")) }
    /**
     * Null when there is no "jobDetail" argument; the schedule RecyclerView then has no adapter
     * and handleJobTimings skips its setItems through ?.
     */
    private val timingsInfoAdapter by lazy {
        val jobInfo = arguments?.getParcelable<Job>("jobDetail")
        if (jobInfo!= null) {
            TimingsInfoAdapter(pageResponse = providePageResponse(), listData = null, itemClick = object : CoreItemClickListener {
                override fun <T> onItemClicked(position: Int, type: String?, data: T) {}
            })
        } else {
            null
        }
    }


    /**
     * Initialize Dependency injection
     */
    override fun onAttach(context: Context) {
        // Injection runs here so viewModel exists before any view callback; the module is given
        // this fragment.
        super.onAttach(context)
        DaggerHLJobDetailsFragmentComponent.builder().coreComponent(coreComponent())
            .hLJobDetailsFragmentModule(HLJobDetailsFragmentModule(this)).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is not attached to the container here; the fragment framework adds the
        // returned root itself.
        binding = HLJobDetailsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be handled before onPageResponseUpdated and manageTitleTimings, which
        // both read jobInfo. validateToAddList runs before validateSettings because
        // validateSettings reads callList and urlList.
        arguments?.let {
            val jobInfo = it.getParcelable<Job>("jobDetail")
            if (jobInfo != null) {
                this.jobInfo = jobInfo
                jobInfo.jobInfo?.let { jobInfoList -> validateToAddList(jobInfoList = jobInfoList) }
                validateSettings()
            }
        }
        // Applies page styling and the job's texts now that jobInfo is set.
        onPageResponseUpdated()

        binding?.headerContent?.adapter = pagerAdapter
        binding?.scheduleTimeList?.layoutManager = LinearLayoutManager(activity)
        binding?.scheduleTimeList?.adapter = timingsInfoAdapter
        binding?.callView?.layoutManager = LinearLayoutManager(activity)
        binding?.callView?.adapter = callAdapter
        binding?.emailView?.layoutManager = LinearLayoutManager(activity)
        binding?.emailView?.adapter = emailAdapter
        binding?.urlView?.layoutManager = LinearLayoutManager(activity)
        binding?.urlView?.adapter = urlAdapter
        binding?.otherView?.layoutManager = LinearLayoutManager(activity)
        binding?.otherView?.adapter = othersAdapter
        // Rows are a header, each non-empty phone value and Cancel; handleOptionsClickData treats
        // the first and last rows as no-ops. E.g. two numbers give 4 rows, and only rows 1 and 2
        // dial.
        binding?.mCallView?.clickWithDebounce {
            val listData = ArrayList<String>()
            listData.add(language(providePageResponse(), "phone_hyp", "Phone"))
            try {
                callList?.filter { !it.value.isNullOrEmpty() }?.forEach { callData ->
                    listData.add(callData.value ?: "")
                }
            } catch (e: Exception) { }
            listData.add(language(coreManifest(), "common_cancel", "Cancel"))
            handleOptionsClickData(listData = listData, type = "call")
        }

        // Same row layout as the call dialog, but a chosen row opens a web view instead of an
        // intent.
        binding?.mWebsiteView?.clickWithDebounce {
            val listData = ArrayList<String>()
            listData.add(language(providePageResponse(), "url_hyp", "URL"))
            try {
                urlList?.filter { !it.value.isNullOrEmpty() }?.forEach { urlData ->
                    listData.add(urlData.value ?: "")
                }
            } catch (e: Exception) { }
            listData.add(language(coreManifest(), "common_cancel", "Cancel"))
            handleOptionsClickData(listData = listData, type = "website")
        }

        // The review screen gets the same job object under the same key.
        binding?.writeAReview?.clickWithDebounce {
            val fragment = HLReviewFragment()
            val bundle = Bundle()
            bundle.putParcelable("jobDetail", jobInfo)
            fragment.arguments = bundle
            addFragment(fragment = fragment)
        }

        // Runs whatever click handler mSendEquiryView holds at click time, so the enquiry row and
        // the enquiry button open the same form.
        binding?.sendEnquiryView?.clickWithDebounce {
            binding?.mSendEquiryView?.callOnClick()
        }

        // With lat "12.9" and lon "77.6" the subject is "12.9,77.6?q=12.9,77.6", the same format
        // the map dialog's first option uses.
        binding?.mDirectionView?.clickWithDebounce {
            val lat = jobInfo?.latitude
            val lon = jobInfo?.longitude
            val subject = String.format("%s,%s?q=%s,%s", lat, lon, lat, lon)
            activity?.let { handleMultipleIntent(it, "direction", subject) }
        }
        // Opens the form in enquiry mode, added without a back stack entry.
        binding?.mSendEquiryView?.clickWithDebounce {
            val fragment = JobFormFragment()
            val bundle = Bundle()
            bundle.putParcelable("jobDetail", jobInfo)
            bundle.putBoolean("isEnquiry", true)
            fragment.arguments = bundle
            addFragment(fragment = fragment, addToBackStack = false)
        }
        // Main button, shown by validateSettings for booking or enquiry; it always passes
        // isEnquiry false.
        binding?.mBtnView?.clickWithDebounce {
            val fragment = JobFormFragment()
            val bundle = Bundle()
            bundle.putParcelable("jobDetail", jobInfo)
            bundle.putBoolean("isEnquiry", false)
            fragment.arguments = bundle
            addFragment(fragment = fragment, addToBackStack = false)
        }
        // Builds a static map image request centred on and marked at the URL-encoded address, zoom
        // 14 and 100x100, loaded by Glide into the map view.
        binding?.locationMap?.let { locationMap ->
            val mapUrl = "https://maps.googleapis.com/maps/api/staticmap?center=" +
                    Uri.encode(jobInfo?.address) +
                    "&zoom=14&size=100x100&maptype=roadmap&markers=color:red|" +
                    Uri.encode(jobInfo?.address) +
                    "&key=$googlePlacesKey"
            Glide.with(this)
                .load(mapUrl)
                .into(locationMap)
        }
        // Tapping the map preview opens the directions, share and map choices.
        binding?.locationMap?.clickWithDebounce {
            handleMapClickData()
        }
        // Toggles the weekly list and swaps the arrow icon; onPageResponseUpdated starts the arrow
        // as the right arrow.
        binding?.scheduleTimeView?.clickWithDebounce {
            if (binding?.scheduleTimeList?.visibility == View.VISIBLE) {
                binding?.scheduleTimeList?.visibility = View.GONE
                binding?.downArrowIcon = HyperLocalIconStyle.right_arrow_icon
            } else {
                binding?.scheduleTimeList?.visibility = View.VISIBLE
                binding?.downArrowIcon = HyperLocalIconStyle.downArrowIcon
            }
        }
        // Needs jobInfo, so it runs after the argument is read; it also fills the weekly list.
        manageTitleTimings()
        // Bound to the view lifecycle; only true shows the spinner, false or null hides it.
        viewModel.getIsLoading()?.observe(viewLifecycleOwner, Observer {
            binding?.progressBarContainer?.root?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }
    /**
     * Maps the job flags and page settings onto visibility. Booking mode (app_schedule_status 1)
     * shows the schedule and a "Book" main button; otherwise the main button shows only when the
     * page has an enquiry form. The enquiry row follows isEnquiryForm on its own, whatever the
     * booking mode.
     */
    fun validateSettings() {
        isBookingEnable = jobInfo?.workingHoursEditable?.app_schedule_status == 1

        // Disabled unless calls/urls are flagged with 1 and entries exist
        binding?.isDisablePhone = jobInfo?.let {
            // With no job the let gives null and the elvis gives true; isNullOrEmpty also counts a
            // list that was never built, so hideCalls 1 with no call entries still disables the
            // button.
            it.hideCalls != 1 || callList.isNullOrEmpty()
        } ?: true

        binding?.isDisableUrl = jobInfo?.let {
            it.hideUrls != 1 || urlList.isNullOrEmpty()
        } ?: true

        // Booking takes priority over enquiry for the main button text.
        if (isBookingEnable) {
            //show booking
            binding?.scheduleTimeLayoutView?.visibility = View.VISIBLE
            //set button text
            binding?.sendButtonText = language(providePageResponse(), "book_appointment", "Book")
            //visible submit button
            binding?.mBtnView?.visibility = View.VISIBLE
        } else {
            //hide booking
            binding?.scheduleTimeLayoutView?.visibility = View.GONE
            if (providePageResponse().isEnquiryForm) {
                //visible submit button
                binding?.mBtnView?.visibility = View.VISIBLE
                //set button text
                binding?.sendButtonText = language(providePageResponse(), "hyp_send_enquiry", "Send Enquiry")
            } else {
                //hide submit button
                binding?.mBtnView?.visibility = View.GONE
            }
        }
        // Shown or hidden from the page setting alone, even when booking mode is on.
        if (providePageResponse().isEnquiryForm) {
            //show Enquiry
            binding?.sendEnquiryView?.visibility = View.VISIBLE
            binding?.sendEnquiryBottomLine?.visibility = View.VISIBLE
            binding?.enquiryLineView?.visibility = View.VISIBLE
            //show submit button
            binding?.mSendEquiryView?.visibility = View.VISIBLE
        } else {
            //hide Enquiry
            binding?.sendEnquiryView?.visibility = View.GONE
            binding?.sendEnquiryBottomLine?.visibility = View.GONE
            binding?.enquiryLineView?.visibility = View.GONE
            //hide submit button
            binding?.mSendEquiryView?.visibility = View.GONE
        }
        // Map preview visibility depends only on the page's isMapDisplay flag.
        binding?.locationMap?.visibility = if (providePageResponse().isMapDisplay) View.VISIBLE else View.GONE
        // Any hideBorder above 0 selects the transparent variant with 0 in place of 5; the 30f is
        // the same in both branches.
        binding?.locationMap?.background =
            if ((providePageResponse().styleAndNavigation?.hideBorder ?: 0) > 0)
                getRectangularShapeWithStroke(30f, 0, android.R.color.transparent, android.R.color.transparent)
            else
                getRectangularShapeWithStroke(30f, 5, providePageResponse().provideBorderColor(), android.R.color.transparent)
        binding?.ratingView?.visibility = if (providePageResponse().isReviewEnable) View.VISIBLE else View.GONE
        // avgReview goes through its string form, e.g. 4.5 becomes "4.5" and then 4.5f.
        binding?.mRating?.setCurrentStar(jobInfo?.avgReview?.toString()?.getFloatValue())
    }
    /**
     * Writes page colours, sizes, font, icons and localized labels into the binding, then the
     * job's texts. It only reads state and sets binding values, so running it again sets the same
     * values. A null jobInfo leaves the job texts null.
     */
    override fun onPageResponseUpdated() {
        loadPageBackground()
        val pageResponse = providePageResponse()
        binding?.starActiveBgColor = pageResponse.provideActiveRatingColor()
        binding?.starDefaultColor = pageResponse.provideDefaultRatingColor()
        binding?.subHeadingTextSize = pageResponse.provideSubHeadingTextSize()
        binding?.subHeadingTextColor = pageResponse.provideSubHeadingTextColor()
        binding?.contentTextColor = pageResponse.provideContentTextColor()
        binding?.contentTextSize = pageResponse.provideContentTextSize()
        binding?.buttonBgColor = pageResponse.provideButtonBgColor()
        binding?.buttonTextColor = pageResponse.provideButtonTextColor()
        binding?.buttonTextSize = pageResponse.provideButtonTextSize()
        binding?.contentFont = pageResponse.provideContentFont()
        binding?.activeColor = pageResponse.provideActiveColor()
        binding?.iconColor = pageResponse.provideIconColor()
        binding?.iconBGColor = pageResponse.provideIconBgColor()
        binding?.borderColor = pageResponse.provideBorderColor()
        // The right arrow matches the collapsed weekly list; the schedule row click toggles it.
        binding?.downArrowIcon = HyperLocalIconStyle.right_arrow_icon
        binding?.sendEnquiryIconz = HyperLocalIconStyle.enquiryIcon
        binding?.websiteIconz = HyperLocalIconStyle.globeIcon
        binding?.scheduleTimeIconz  = HyperLocalIconStyle.clockIcon
        binding?.chargingCostIconz  = HyperLocalIconStyle.amountIcon
        binding?.locationIconz  = HyperLocalIconStyle.locationIcon
        binding?.callIconz  = HyperLocalIconStyle.callIcon
        binding?.directionIconz  = HyperLocalIconStyle.sendArrowIcon
        binding?.jobHeadingText = jobInfo?.header
        binding?.jobLocationText = jobInfo?.address
        binding?.sendEquiryHeaderTxt = language(pageResponse, "Enquiry", "Enquiry")
        binding?.callTxt = language(pageResponse, "call_dir", "Call")
        binding?.directionTxt = language(pageResponse, "directory_direction", "Direction")
        binding?.websiteTxt = language(pageResponse, "hyp_website", "Website")
        binding?.ratingsReviewTitleText = language(pageResponse, "ratings_reviews", "Ratings & Reviews")
        binding?.writeAReviewText = language(pageResponse, "write_a_review_mcom", "Write a Review")
        // The summary block shows only for a non-empty summary.
        binding?.summaryDetailsView?.visibility = if (jobInfo?.summary?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding?.summaryTitleTxt = language(pageResponse, "summary_dir", "Summary")
        binding?.summaryDetailsTxt = jobInfo?.summary
        // When charge_unit equals "6", ignoring case, the job's own other_value is the unit text;
        // any other value, including a missing one passed as "", is looked up through the view
        // model.
        val otherValue = if ((jobInfo?.charge_unit ?: "").equals("6", true)) {
            jobInfo?.other_value
        } else {
            viewModel.getUnitValue(pageResponse, jobInfo?.charge_unit ?: "")
        }
        // Built as "<cost>/<unit>": chargingCost passes through its string to a float and is
        // formatted with the page currency code and symbol, e.g. 25 becomes the formatted amount
        // followed by "/" and the unit text.
        binding?.chargingCost = "${if (jobInfo?.chargingCost != null) {
            jobInfo?.chargingCost.toString().getFloatValue().currencyForLocale(pageResponse.provideCurrencyCode(), pageResponse.currencySymbol)
        } else {
            null
        }}/$otherValue"

        binding?.sendEquiryText = language(pageResponse, "hyp_send_enquiry", "Send Enquiry")
        // e.g. avgReview 4.5 gives "4.5/5", and totalReview 12 gives "12 " followed by the
        // localized label.
        binding?.ratingOutOfTotalCounts = "${jobInfo?.avgReview}/5"
        binding?.ratingOutOfTotalTxt = "${jobInfo?.totalReview} ${language(pageResponse, "ratings_reviews", "ratings and reviews")}"
    }

    /**
     * Sorts JobInfo entries by type into four new lists, so a repeat call replaces earlier entries
     * instead of adding to them. Types other than call, email, url and otherInfo are dropped, and
     * a missing icon falls back to that type's default icon. The lists then fill the adapters and
     * set the empty and disabled flags; e.g. hideCalls 1 with one call entry leaves the phone
     * button enabled.
     */
    fun validateToAddList(jobInfoList: List<JobInfo>) {
        callList = ArrayList()
        urlList = ArrayList()
        emailList = ArrayList()
        otherList = ArrayList()
        jobInfoList.forEach { job ->
            job.let { jobInfo ->
                when(jobInfo.type) {
                    "call" -> {
                        val data = LebelData(icon = jobInfo.icon ?: HyperLocalIconStyle.callIcon, labelName = jobInfo.label, value = jobInfo.value, type = "call")
                        callList?.add(data)
                    }
                    "email" -> {
                        val data = LebelData(icon = jobInfo.icon ?: HyperLocalIconStyle.emailIcon, labelName = jobInfo.label, value = jobInfo.value, type = "email")
                        emailList?.add(data)
                    }
                    "url" -> {
                        val data = LebelData(icon = jobInfo.icon ?: HyperLocalIconStyle.globeIcon, labelName = jobInfo.label, value = jobInfo.value, type = "url")
                        urlList?.add(data)
                    }
                    "otherInfo" -> {
                        val data = LebelData(icon = jobInfo.icon ?: HyperLocalIconStyle.otherIcon, labelName = jobInfo.label, value = jobInfo.value, type = "otherInfo")
                        otherList?.add(data)
                    }
                }
            }
        }
        // The adapters are fields of the fragment, so they get their items even when binding is
        // null.
        callAdapter.setItems(callList ?: ArrayList())
        emailAdapter.setItems(emailList ?: ArrayList())
        urlAdapter.setItems(urlList ?: ArrayList())
        othersAdapter.setItems(otherList ?: ArrayList())
        // These flags let the layout hide the email and other sections when they have no rows.
        binding?.isEmailEmpty= emailList?.size == 0
        binding?.isOtherEmpty= otherList?.size == 0
        binding?.isDisablePhone = jobInfo?.let {
            it.hideCalls != 1 || (callList?.size == 0)
        } ?: true
        binding?.isDisableUrl = jobInfo?.let {
            it.hideUrls != 1 || (urlList?.size == 0)
        } ?: true
    }

    /**
     * Opens a four-row dialog for the map: directions, share address, in-app map and cancel. Each
     * call stores a new dialog in actionDialog, and the listener reads that field through
     * this@HLJobDetailsFragment at click time, so it dismisses the dialog that was shown.
     */
    fun handleMapClickData() {
        actionDialog = ActionDialog()
        val listData = arrayListOf<String>().apply {
            add(language(coreManifest(), "common_get_direction", "Get Directions"))
            add(language(coreManifest(), "common_share_location", "Share Location"))
            add(language(coreManifest(), "common_show_map", "Show Map"))
            add(language(coreManifest(), "common_cancel", "Cancel"))
        }
        val listener = object : DialogClickListener {
            override fun onItemClick(position: Int) {
                val lat = jobInfo?.latitude
                val lon = jobInfo?.longitude
                when (position) {
                    0 -> {
                        // Same subject format as the direction button.
                        val subject = String.format("%s,%s?q=%s,%s", lat, lon, lat, lon)
                        activity?.let { handleMultipleIntent(it, "direction", subject) }
                        this@HLJobDetailsFragment.actionDialog.dismiss()
                    }
                    1 -> {
                        // Shares the address text.
                        activity?.let { handleMultipleIntent(it, "share", jobInfo?.address) }
                        this@HLJobDetailsFragment.actionDialog.dismiss()
                    }
                    2 -> {
                        // Builds one marker with index 0; coordinates that getDoubleValue cannot
                        // parse, or that are missing, become 0.0.
                        val markerList = ArrayList<ShowMapMarker>()
                        val obj = ShowMapMarker()
                        obj.setIndex(0)
                        obj.setMLabel(jobInfo?.header)
                        obj.setMLatitude(jobInfo?.latitude?.getDoubleValue() ?: 0.0)
                        obj.setMLongitude(jobInfo?.longitude?.getDoubleValue() ?: 0.0)
                        markerList.add(obj)
                        if (markerList.size > 0) {
                            val fragment = MapMarkerFragment()
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("jobMarkerList", markerList)
                            fragment.arguments = bundle
                            addFragment(fragment = fragment)
                        }
                        this@HLJobDetailsFragment.actionDialog.dismiss()
                    }
                    else -> this@HLJobDetailsFragment.actionDialog.dismiss()
                }
            }
        }
        actionDialog.setData(null, listData, listener)
        // Uses the activity's fragment manager; show commits the transaction, and the guard skips
        // an instance that is already added or resumed.
        val ft = activity?.supportFragmentManager?.beginTransaction()
        ft?.run {
            actionDialog.setCancelable(true)
            if (!actionDialog.isResumed && !actionDialog.isAdded) {
                actionDialog.show(this, ActionDialog::class.java.simpleName)
            }
        }
    }
    /**
     * Fills the expandable list with one entry per weekday from Monday to Sunday, using the same
     * keys getTodayTimings matches.
     */
    fun handleJobTimings() {
        val daysList = arrayListOf<String>().apply {
            add("mon")
            add("tue")
            add("wed")
            add("thu")
            add("fri")
            add("sat")
            add("sun")
        }
        val jobTimingsList = ArrayList<JobTimingsInfo>()
        daysList.forEach {
            jobTimingsList.add(getTodayTimings(it))
        }
        timingsInfoAdapter?.setItems(jobTimingsList)
    }
    /**
     * Builds the collapsed schedule heading for today. The page's twelve-hour setting selects
     * timings, otherwise twentyFourHrTimings is used. A day counts as closed when flagged or when
     * its first slot contains "close" in any case.
     */
    fun manageTitleTimings() {
        val todayDay = getTodayDay()
        val todayTimingsInfo = getTodayTimings(todayDay)
        val isTwelveHours = providePageResponse().provideTwelveHours()
        val todayTimings: List<String>? = if (isTwelveHours) {
            todayTimingsInfo?.timings
        } else {
            todayTimingsInfo?.twentyFourHrTimings
        }
        val isClosed = todayTimingsInfo?.isClosed ?: false
        if(isClosed || todayTimings?.getOrNull(0)?.contains("close", true) == true) {
            binding?.scheduleTimeHeading?.text = "${todayTimingsInfo?.date}, "
            binding?.scheduledTodayTimingsTxt = language(providePageResponse(), "closed", "Closed")
        } else {
            // The first slot gives the opening time and the last slot the closing time, e.g.
            // ["9:00 AM - 12:00 PM", "2:00 PM - 6:00 PM"] gives "9:00 AM - 6:00 PM"; an empty list
            // gives " - ".
            val openTime = todayTimings?.getOrNull(0)?.split("-")?.getOrNull(0)?.trim() ?: ""
            val closeTime = todayTimings?.getOrNull(todayTimings.size - 1)?.split("-")?.getOrNull(1)?.trim() ?: ""
            binding?.scheduleTimeHeading?.text = "${todayTimingsInfo?.date}, "
            binding?.scheduledTodayTimingsTxt = "$openTime - $closeTime"
        }
        // Refreshes the weekly list after the heading.
        handleJobTimings()
    }
    /**
     * The page background colour comes from the page's style settings.
     */
    override fun providePageBackground(): String? {
        return providePageResponse().styleAndNavigation?.pageBgColor
    }

    /**
     * Maps a three-letter day key to its localized day name and slots, reading only the first
     * entry of workingHours and displayWorkingHours. A day with slots copies both lists and is
     * open; an empty or missing day gets one localized "Closed" slot, isClosed true and
     * twentyFourHrTimings left unset. Any other key returns a JobTimingsInfo with only its
     * defaults.
     */
    fun getTodayTimings(day: String?): JobTimingsInfo {
        val jobTimingsInfo = JobTimingsInfo()
        val jobTiming = jobInfo?.workingHours?.getOrNull(0)
        val displayJobTiming = jobInfo?.displayWorkingHours?.getOrNull(0)
        when (day) {
            "mon" -> {
                jobTimingsInfo.date = language(providePageResponse(), "Monday", "Monday")
                // Size is 0 when the job, its first workingHours entry or the day's list is
                // missing, which makes the day closed.
                val size = jobTiming?.monday?.size ?: 0
                if (size > 0) {
                    jobTimingsInfo.timings = jobTiming?.monday ?: arrayListOf()
                    jobTimingsInfo.twentyFourHrTimings = displayJobTiming?.monday ?: arrayListOf()
                    jobTimingsInfo.isClosed = false
                } else {
                    jobTimingsInfo.timings = arrayListOf(language(providePageResponse(), "closed", "Closed"))
                    jobTimingsInfo.isClosed = true
                }
            }
            "tue" -> {
                jobTimingsInfo.date = language(providePageResponse(), "Tuesday", "Tuesday")
                val size = jobTiming?.tuesday?.size ?: 0
                if (size > 0) {
                    jobTimingsInfo.timings = jobTiming?.tuesday ?: arrayListOf()
                    jobTimingsInfo.twentyFourHrTimings = displayJobTiming?.tuesday ?: arrayListOf()
                    jobTimingsInfo.isClosed = false
                } else {
                    jobTimingsInfo.timings = arrayListOf(language(providePageResponse(), "closed", "Closed"))
                    jobTimingsInfo.isClosed = true
                }
            }
            "wed" -> {
                jobTimingsInfo.date = language(providePageResponse(), "Wednesday", "Wednesday")
                val size = jobTiming?.wednesday?.size ?: 0
                if (size > 0) {
                    jobTimingsInfo.timings = jobTiming?.wednesday ?: arrayListOf()
                    jobTimingsInfo.twentyFourHrTimings = displayJobTiming?.wednesday ?: arrayListOf()
                    jobTimingsInfo.isClosed = false
                } else {
                    jobTimingsInfo.timings = arrayListOf(language(providePageResponse(), "closed", "Closed"))
                    jobTimingsInfo.isClosed = true
                }
            }
            "thu" -> {
                jobTimingsInfo.date = language(providePageResponse(), "Thursday", "Thursday")
                val size = jobTiming?.thursday?.size ?: 0
                if (size > 0) {
                    jobTimingsInfo.timings = jobTiming?.thursday ?: arrayListOf()
                    jobTimingsInfo.twentyFourHrTimings = displayJobTiming?.thursday ?: arrayListOf()
                    jobTimingsInfo.isClosed = false
                } else {
                    jobTimingsInfo.timings = arrayListOf(language(providePageResponse(), "closed", "Closed"))
                    jobTimingsInfo.isClosed = true
                }
            }
            "fri" -> {
                jobTimingsInfo.date = language(providePageResponse(), "Friday", "Friday")
                val size = jobTiming?.friday?.size ?: 0
                if (size > 0) {
                    jobTimingsInfo.timings = jobTiming?.friday ?: arrayListOf()
                    jobTimingsInfo.twentyFourHrTimings = displayJobTiming?.friday ?: arrayListOf()
                    jobTimingsInfo.isClosed = false
                } else {
                    jobTimingsInfo.timings = arrayListOf(language(providePageResponse(), "closed", "Closed"))
                    jobTimingsInfo.isClosed = true
                }
            }
            "sat" -> {
                jobTimingsInfo.date = language(providePageResponse(), "Saturday", "Saturday")
                val size = jobTiming?.saturday?.size ?: 0
                if (size > 0) {
                    jobTimingsInfo.timings = jobTiming?.saturday ?: arrayListOf()
                    jobTimingsInfo.twentyFourHrTimings = displayJobTiming?.saturday ?: arrayListOf()
                    jobTimingsInfo.isClosed = false
                } else {
                    jobTimingsInfo.timings = arrayListOf(language(providePageResponse(), "closed", "Closed"))
                    jobTimingsInfo.isClosed = true
                }
            }
            "sun" -> {
                jobTimingsInfo.date = language(providePageResponse(), "Sunday", "Sunday")
                val size = jobTiming?.sunday?.size ?: 0
                if (size > 0) {
                    jobTimingsInfo.timings = jobTiming?.sunday ?: arrayListOf()
                    jobTimingsInfo.twentyFourHrTimings = displayJobTiming?.sunday ?: arrayListOf()
                    jobTimingsInfo.isClosed = false
                } else {
                    jobTimingsInfo.timings = arrayListOf(language(providePageResponse(), "closed", "Closed"))
                    jobTimingsInfo.isClosed = true
                }
            }
        }
        return jobTimingsInfo
    }

    /**
     * Shows listData in a dialog; rows 0 and size-1 are the header and Cancel and only dismiss.
     * For "website" the chosen row opens in CommonWebViewFragment; other types hand the type and
     * row text to handleMultipleIntent. E.g. ["Phone", "555", "Cancel"]: row 1 sends "555" with
     * "call".
     */
    fun handleOptionsClickData(listData: ArrayList<String>, type: String?) {
        actionDialog = ActionDialog()
        val listener = object : DialogClickListener {
            override fun onItemClick(position: Int) {
                if (position == 0 || position == listData.size - 1) {
                    this@HLJobDetailsFragment.actionDialog.dismiss()
                } else {
                    if(type.equals("website", true)) {
                        val linkUrl = listData.getOrNull(position) ?: ""
                        activity?.run {
                            // A link that isValidForCommonWebView rejects opens nothing, but the
                            // dialog is still dismissed below.
                            if (isValidForCommonWebView(linkUrl)) {
                                val fragment = CommonWebViewFragment.newInstance(
                                    title = providePageResponse().pageTitle ?: "",
                                    urlToLoad = linkUrl,
                                    viewType = "1"
                                )
                                addFragment(fragment = fragment)
                            }
                        }
                    } else {
                        activity?.let { handleMultipleIntent(it, type, listData.getOrNull(position) ?: "") }
                    }
                    this@HLJobDetailsFragment.actionDialog.dismiss()
                }
            }
        }
        actionDialog.setData(null, listData, listener)
        // Uses this fragment's fragmentManager, while handleMapClickData uses the activity's.
        val ft = fragmentManager?.beginTransaction()
        ft?.run {
            actionDialog.setCancelable(true)
            if (!actionDialog.isResumed && !actionDialog.isAdded) {
                actionDialog.show(this, ActionDialog::class.java.simpleName)
            }
        }
    }

    // No action on item click
    override fun <T> onItemClicked(position: Int, type: String?, data: T) {}
}
