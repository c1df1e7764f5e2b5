/*
 * Opens the hyperlocal job details screen the way the app does and checks its fields, schedule,
 * booking, contact and location actions against the town-jobs page in the manifest data. page and
 * job are the live JSON of that page and its jobDetail. A test edits them and calls open again to
 * rebuild the screen from the changed data, and each open replaces home, fragment and b. idle
 * moves the main looper's clock forward one second, so delayed posts run as well as ready ones.
 * Dialog choices go through pick, which reads the latest AlertDialog's items and then clicks one.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivenia.core.extensions.getColor
import com.brivenia.core.extensions.providePageData
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.kotlin.mNative.app.MNativeApplication
import com.kotlin.mNative.hyperlocal.databinding.HLJobDetailsFragmentBinding
import com.kotlin.mNative.hyperlocal.home.extensions.getTodayDay
import com.kotlin.mNative.hyperlocal.home.model.HyperLocalIconStyle
import com.kotlin.mNative.hyperlocal.home.view.HyperLocalHomeActivity
import com.kotlin.mNative.hyperlocal.home.view.fragments.subcategory.model.Job
import com.kotlin.mNative.hyperlocal.home.view.fragments.writereview.view.HLReviewFragment
import com.kotlin.mNative.hyperlocal.home.view.maps.MapMarkerFragment
import com.kotlin.mNative.hyperlocal.home.view.maps.ShowMapMarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HLJobDetailsFragmentTest {

    /**
     * The activities read this same object, so edits made here reach the next open.
     */
    private val page = (RuntimeEnvironment.getApplication() as MNativeApplication).provideManifestData()!!
        .providePageData("town-jobs")!!.pageData!!
    private lateinit var home: HyperLocalHomeActivity
    private lateinit var fragment: HLJobDetailsFragment
    private lateinit var b: HLJobDetailsFragmentBinding

    /**
     * job is the object inside page, so editing it changes the page's jobDetail.
     */
    private val job = page.getAsJsonObject("jobDetail")
    private val days = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")

    /** Opens the page's job details as the app does: launcher, proceedToPage, HyperLocalHomeActivity. */
    private fun open() {
        val launcher = Robolectric.buildActivity(CoreActivityWrapper::class.java).setup().get()
        launcher.proceedToPage("town-jobs")
        // The home is built from the exact intent the launcher started, so it carries whatever the
        // routing put in it.
        home = Robolectric.buildActivity(HyperLocalHomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        idle()
        // The cast fails if the home opens on any screen other than the job details.
        fragment = top() as HLJobDetailsFragment
        b = DataBindingUtil.getBinding(fragment.requireView())!!
    }

    /**
     * idleFor runs every task due within one second, including delayed ones that a plain idle
     * would leave queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun click(view: View) = view.performClick().also { idle() }
    private fun top() = home.supportFragmentManager.fragments.last()
    private fun started(): Intent = shadowOf(home).nextStartedActivity

    /**
     * Returns every item of the latest dialog, Cancel included, before clicking the one at
     * position; in a three-item contact dialog, position 1 is the value itself.
     */
    private fun pick(position: Int): List<String> {
        idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView!!
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        shadowOf(list).performItemClick(position)
        idle()
        return items
    }

    @Test
    fun detailsShowTheJobInThePageStyle() {
        open()
        assertEquals("Plumber Joe", b.jobHeading.text.toString())
        assertEquals("#263238".getColor(), b.jobHeading.currentTextColor)
        assertEquals("1 Main St", b.jobLocation.text.toString())
        assertEquals(View.VISIBLE, b.summaryDetailsView.visibility)
        // The unit suffix follows charge_unit: the default data gives /hr, and setting charge_unit
        // to "6" below gives /per visit.
        assertEquals("\$25.00/hr", b.chargingCostView.text.toString())
        assertEquals(4.5f, b.mRating.rating)
        assertEquals("4.5/5", b.ratingCountsView.text.toString())
        assertEquals("12 ratings and reviews", b.ratingTotalView.text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.ratingView.visibility, b.locationMap.visibility))

        // The flags are strings: "0" hides the rating row and the map, and an empty summary hides
        // the summary block.
        page.addProperty("reviewEnable", "0")
        page.addProperty("mapDisplay", "0")
        job.addProperty("summary", "")
        job.addProperty("charge_unit", "6")
        open()
        assertEquals(View.GONE, b.summaryDetailsView.visibility)
        assertEquals("\$25.00/per visit", b.chargingCostView.text.toString())
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.ratingView.visibility, b.locationMap.visibility))
    }

    @Test
    fun timingsHeadingAndWeekList() {
        // Capitalises the first full day name that starts with getTodayDay's result; the heading
        // shows that name followed by a comma.
        val today = days.first { it.startsWith(getTodayDay()) }.replaceFirstChar { it.uppercase() }
        open()
        assertEquals("$today, ", b.scheduleTimeHeading.text.toString())
        assertEquals("9:00 AM - 6:00 PM", b.scheduledTodayTimings.text.toString())
        // All seven days are in the adapter while the list starts hidden; each tap on the schedule
        // row toggles the list and swaps the arrow icon.
        assertEquals(7, b.scheduleTimeList.adapter!!.itemCount)
        assertEquals(View.GONE, b.scheduleTimeList.visibility)
        click(b.scheduleTimeView)
        assertEquals(View.VISIBLE, b.scheduleTimeList.visibility)
        assertEquals(HyperLocalIconStyle.downArrowIcon, b.downArrow.text.toString())
        click(b.scheduleTimeView)
        assertEquals(View.GONE, b.scheduleTimeList.visibility)
        assertEquals(HyperLocalIconStyle.right_arrow_icon, b.downArrow.text.toString())

        // timeFormat "24" shows the same hours in 24-hour form; removing workingHours then makes
        // today read Closed.
        page.addProperty("timeFormat", "24")
        open()
        assertEquals("09:00 - 18:00", b.scheduledTodayTimings.text.toString())
        job.remove("workingHours")
        open()
        assertEquals("Closed", b.scheduledTodayTimings.text.toString())
    }

    @Test
    fun bookingEnquiryAndReview() {
        open()
        assertEquals(View.VISIBLE, b.scheduleTimeLayoutView.visibility)
        assertEquals("Book", b.mBtnView.text.toString())
        click(b.mBtnView)
        // The main button opens the form with isEnquiry false; the send-enquiry view opens
        // JobFormFragment with it true.
        assertEquals(false, top().requireArguments().getBoolean("isEnquiry"))
        click(b.mSendEquiryView)
        assertEquals(true, (top() as JobFormFragment).requireArguments().getBoolean("isEnquiry"))
        click(b.writeAReview)
        // The review screen receives the job as a Parcelable under jobDetail.
        assertEquals("Plumber Joe", top().requireArguments().getParcelable<Job>("jobDetail")!!.header)
        assertTrue(top() is HLReviewFragment)

        // Without workingHoursEditable the schedule block hides and both buttons read Send
        // Enquiry; enquiryForm "0" then hides every enquiry entry.
        job.remove("workingHoursEditable")
        open()
        assertEquals(View.GONE, b.scheduleTimeLayoutView.visibility)
        assertEquals(listOf("Send Enquiry", "Send Enquiry"), listOf(b.mBtnView.text.toString(), b.mSendEquiryView.text.toString()))
        assertEquals(View.VISIBLE, b.sendEnquiryView.visibility)

        page.addProperty("enquiryForm", "0")
        open()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b.mBtnView, b.sendEnquiryView, b.mSendEquiryView).map { it.visibility })
    }

    @Test
    fun contactRowsAndDialogs() {
        open()
        val rows = listOf(b.callView, b.emailView, b.urlView, b.otherView)
        // Each contact list holds one entry built from the job data.
        assertEquals(listOf(1, 1, 1, 1), rows.map { it.adapter!!.itemCount })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.mCallView.visibility, b.mWebsiteView.visibility))

        click(b.mCallView)
        // The dialog lists a heading, the value and Cancel; picking position 1 dials the number
        // here or, for the website, loads it in the web view.
        assertEquals(listOf("Phone", "5551234", "Cancel"), pick(1))
        assertEquals("tel:5551234", started().data.toString())
        click(b.mWebsiteView)
        assertEquals(listOf("URL", "https://example.com/joe", "Cancel"), pick(1))
        assertEquals("https://example.com/joe", shadowOf((top() as CommonWebViewFragment).view as WebView).lastLoadedUrl)

        // Clicking a contact row skips the dialog and acts at once.
        click(row(b.callView))
        assertEquals("tel:5551234", started().data.toString())
        click(row(b.emailView))
        assertEquals("mailto:joe@example.com", started().data.toString())
        click(row(b.urlView))
        assertEquals("https://example.com/joe", shadowOf((top() as CommonWebViewFragment).view as WebView).lastLoadedUrl)

        // With hideCalls set to 0 and the third jobInfo entry removed, both the call and website
        // buttons are hidden.
        job.addProperty("hideCalls", 0)
        job.getAsJsonArray("jobInfo").remove(2)
        open()
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.mCallView.visibility, b.mWebsiteView.visibility))
    }

    /**
     * Returns the first laid-out child of a contact list, which is its only row.
     */
    private fun row(list: RecyclerView) = list.getChildAt(0)

    @Test
    fun directionMapAndProgress() {
        open()
        click(b.mDirectionView)
        // The geo URI repeats the job's coordinates as both the center and the query.
        assertEquals("geo:12.9,77.5?q=12.9,77.5", started().data.toString())
        click(b.locationMap)
        // The map dialog offers directions, sharing and an in-app map, in that order; each choice
        // needs a new click to reopen it.
        assertEquals(listOf("Get Directions", "Share Location", "Show Map", "Cancel"), pick(0))
        assertEquals("geo:12.9,77.5?q=12.9,77.5", started().data.toString())
        click(b.locationMap)
        pick(1)
        // Sharing puts the job's address text in EXTRA_TEXT.
        assertEquals("1 Main St", started().getStringExtra(Intent.EXTRA_TEXT))
        click(b.locationMap)
        pick(2)
        // The map screen gets a one-marker list with the job's heading and coordinates.
        val marker = top().requireArguments().getParcelableArrayList<ShowMapMarker>("jobMarkerList")!!.single()
        assertEquals(listOf("Plumber Joe", 12.9, 77.5), listOf(marker.mLabel, marker.mLatitude, marker.mLongitude))
        assertTrue(top() is MapMarkerFragment)

        // Glide keeps the map image request under its custom view target tag; the text holds the
        // address, URL-encoded with spaces as %20, and the key supplied in the test setup.
        val request = b.locationMap.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        assertTrue(request, request.contains("center=1%20Main%20St") && request.contains("key=places-key-for-tests"))

        // The view model's loading LiveData drives the progress overlay; setting it directly and
        // idling shows and then hides the included progress layout.
        fragment.viewModel.getIsLoading()!!.value = true
        idle()
        assertEquals(View.VISIBLE, b.progressBarContainer.root.visibility)
        fragment.viewModel.getIsLoading()!!.value = false
        idle()
        assertEquals(View.GONE, b.progressBarContainer.root.visibility)
    }
}
