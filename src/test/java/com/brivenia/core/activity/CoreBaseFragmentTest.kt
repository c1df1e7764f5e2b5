/*
 * Robolectric tests of CoreBaseFragment through TestPageFragment, a subclass whose page background
 * and ad availability the tests set and whose protected methods it exposes. showIn attaches a
 * fragment to a built CoreActivityWrapper and drains the main looper so posted work runs before
 * any assertion. The tests check several behaviours of the base class: backgrounds fall back from
 * the page to the app to white, and a background URL goes through Glide. The ad banner follows
 * isAdAvailable, titles reach the activity, and only certain layout types count as nested. The
 * tests change the application's shared appData in place to steer these results.
 */
package com.brivenia.core.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brivenia.core.R
import com.brivenia.core.extensions.getColor
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.app.MNativeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The three background image views of CoreBaseFragment, for the test fragments' screens. */
fun backgroundLayout(context: Context): View = FrameLayout(context).apply {
    // These three ids are the ones the tests read back from the fragment's view, each on an empty
    // ImageView.
    listOf(R.id.core_app_background, R.id.core_fragment_page_background, R.id.core_fragment_page_background_overlay)
        .forEach { addView(ImageView(context).apply { id = it }) }
}

/** CoreBaseFragment is abstract and its screens come with their parts: this one exists only here. */
class TestPageFragment : CoreBaseFragment() {
    /**
     * Tests set these fields before showing the fragment or between reloads, and the overrides
     * below return their current values.
     */
    var pageBackground: String? = null
    var adAvailable = true

    override fun onPageResponseUpdated() {}
    override fun providePageBackground() = pageBackground
    override fun isAdAvailable() = adAvailable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        backgroundLayout(requireContext())

    /**
     * Thin wrappers that let the tests call the base class's protected methods.
     */
    fun reloadPageBackground(overlay: Boolean?) = loadPageBackground(overlay)
    fun title(title: String?) = updateScreenTitle(title)
    fun nested() = isNestedLayout()
}

fun <A : FragmentActivity> showIn(activity: A, fragment: Fragment): A {
    // commitNow attaches the fragment at once, and it needs core_fragment_container to exist in
    // the activity's layout.
    activity.supportFragmentManager.beginTransaction().add(R.id.core_fragment_container, fragment).commitNow()
    // Running the idle main looper executes work the fragment posted during attach, so the
    // assertions see the finished views.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

@RunWith(RobolectricTestRunner::class)
class CoreBaseFragmentTest {

    /**
     * The same appData object the tests change, through background and layout, to alter what the
     * fragment shows.
     */
    private val appData = (RuntimeEnvironment.getApplication() as MNativeApplication).provideManifestData()!!.appData

    /**
     * Each call builds a fresh activity, and setup takes it through create, start and resume
     * before the fragment is added.
     */
    private fun show(fragment: TestPageFragment) = showIn(Robolectric.buildActivity(CoreActivityWrapper::class.java).setup().get(), fragment)

    /**
     * The cast also checks the background's type, since it fails unless the view holds a
     * ColorDrawable.
     */
    private fun color(view: View) = (view.background as ColorDrawable).color

    @Test
    fun backgroundsComeFromThePageThenTheAppThenWhite() {
        val fragment = TestPageFragment().apply { pageBackground = "#FF0000" }
        show(fragment)
        val root = fragment.requireView()
        val page = root.findViewById<ImageView>(R.id.core_fragment_page_background)!!
        val overlay = root.findViewById<ImageView>(R.id.core_fragment_page_background_overlay)!!
        // "#E3F2FD" is the app background from appData here, and it is also what the page falls
        // back to further down.
        assertEquals("#E3F2FD".getColor(), color(root.findViewById<View>(R.id.core_app_background)!!))
        assertEquals(Color.RED, color(page))
        // With a page background set, the overlay gets a GradientDrawable coloured "#22000000".
        assertEquals("#22000000".getColor(), (overlay.background as GradientDrawable).color?.defaultColor)

        // Clearing the page background and reloading with overlay false makes the page use the app
        // background and leaves the overlay with no colour.
        fragment.pageBackground = null
        fragment.reloadPageBackground(false)
        assertEquals("#E3F2FD".getColor(), color(page))
        assertNull((overlay.background as GradientDrawable).color)

        // With both backgrounds cleared the page ends white, and a null overlay argument also
        // leaves the overlay uncoloured.
        appData.background = null
        fragment.reloadPageBackground(null)
        assertEquals(Color.WHITE, color(page))
        assertNull((overlay.background as GradientDrawable).color)
    }

    @Test
    fun appBackgroundUrlLoadsThroughGlide() {
        // The load need not succeed: the test only checks that Glide attached its target tag and
        // that no background drawable was set.
        appData.background = "http://127.0.0.1:9/background.png"
        val fragment = TestPageFragment()
        show(fragment)
        val appBackground = fragment.requireView().findViewById<ImageView>(R.id.core_app_background)!!
        assertNotNull(appBackground.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
        assertNull(appBackground.background)
    }

    @Test
    fun adsTitleAndNestedLayouts() {
        val shown = show(TestPageFragment())
        // The ad banner is looked up on the activity, not on the fragment's view.
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.core_ad_banner)!!.visibility)
        // This second show builds a separate activity, so the two banners are checked
        // independently.
        val hidden = show(TestPageFragment().apply { adAvailable = false })
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.core_ad_banner)!!.visibility)

        val fragment = TestPageFragment()
        val activity = show(fragment)
        fragment.title("Deals")
        assertEquals("Deals", activity.title)

        // For every layout type, only THREE_D_SLIDE, SLIDE_OUT and BOTTOM are nested. The enum
        // name is the assertion message, so a failure names the layout, and setting appData.layout
        // between calls changes the result.
        CoreAppyLayoutType.values().forEach {
            appData.layout = it.layoutName
            val nested = it == CoreAppyLayoutType.THREE_D_SLIDE || it == CoreAppyLayoutType.SLIDE_OUT || it == CoreAppyLayoutType.BOTTOM
            assertEquals(it.name, nested, fragment.nested())
        }
        // A null layout counts as not nested.
        appData.layout = null
        assertFalse(fragment.nested())
    }
}
