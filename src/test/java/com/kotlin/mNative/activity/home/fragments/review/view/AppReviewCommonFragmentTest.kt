/*
 * Launches the launcher, whose first screen here is the review page, and checks its list rows, its
 * error-page switch and where each row leads. pageData is the live JSON of the app-review page in
 * the application's manifest data. Tests edit it before calling launch, so the next activity reads
 * the changed page. rows reads the RecyclerView's children after the looper idles, so it counts
 * only rows that have been laid out.
 */
package com.kotlin.mNative.activity.home.fragments.review.view

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenia.core.extensions.providePageData
import com.kotlin.mNative.R
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.activity.home.fragments.pages.errorpage.ErrorPage404Fragment
import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.kotlin.mNative.app.MNativeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppReviewCommonFragmentTest {

    /**
     * The !! chain fails every test in the class at construction if the manifest has no app-review
     * page or the page has no pageData.
     */
    private val pageData = (RuntimeEnvironment.getApplication() as MNativeApplication).provideManifestData()!!
        .providePageData("app-review")!!.pageData!!

    private fun launch(): CoreActivityWrapper =
        Robolectric.buildActivity(CoreActivityWrapper::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the most recently added fragment as the screen on top.
     */
    private fun CoreActivityWrapper.top() = supportFragmentManager.fragments.last()

    private fun CoreActivityWrapper.rows(): List<View> {
        // The cast throws if another screen is on top, so call rows only while the review page is
        // showing.
        val list = (top() as AppReviewCommonFragment).requireView().findViewById<RecyclerView>(R.id.common_page_list)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun startsOnTheReviewPageWithItsRows() {
        val activity = launch()
        val names = activity.rows().map { it.findViewById<TextView>(R.id.common_row_name)!!.text.toString() }
        assertEquals(listOf("Write a review", "Review us on Yelp"), names)
        assertEquals("Rate Us", activity.title)
    }

    @Test
    fun pageWithoutListShowsNoRows() {
        // With the list key removed before launch, the page shows an empty list instead of
        // failing.
        pageData.remove("list")
        assertEquals(0, launch().rows().size)
    }

    @Test
    fun show404PageShowsTheErrorPage() {
        // Setting show404Page to 1 before launch makes the wrapper show the error page instead of
        // the review list.
        pageData.addProperty("show404Page", 1)
        assertTrue(launch().top() is ErrorPage404Fragment)
    }

    @Test
    fun reviewRowOpensReviewFragment() {
        val activity = launch()
        activity.rows()[0].performClick()
        idle()
        val arguments = (activity.top() as ReviewFragment).requireArguments()
        assertEquals("app-review", arguments.getString("pageIdentifier"))
        // The review fragment gets the page identifier and isFromCommonPage set to true when it is
        // opened from a list row.
        assertTrue(arguments.getBoolean("isFromCommonPage"))
    }

    @Test
    fun yelpRowOpensItsWebAddressOnly() {
        val activity = launch()
        activity.rows()[1].performClick()
        idle()
        val web = activity.top() as CommonWebViewFragment
        assertEquals("https://www.yelp.com/biz/appy-town-guide", shadowOf(web.view as WebView).lastLoadedUrl)
        // Opening the web view keeps the review page's title.
        assertEquals("Rate Us", activity.title)

        // When the second row's value is not a web address, a click on that row changes nothing:
        // the review page stays on top.
        pageData.getAsJsonArray("list")[1].asJsonObject.addProperty("value", "not a web address")
        val other = launch()
        other.rows()[1].performClick()
        idle()
        assertTrue(other.top() is AppReviewCommonFragment)
    }
}
