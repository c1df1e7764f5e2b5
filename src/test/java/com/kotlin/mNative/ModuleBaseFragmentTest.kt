package com.kotlin.mNative

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivenia.core.activity.CoreBaseFragment
import com.brivenia.core.activity.backgroundLayout
import com.brivenia.core.activity.showIn
import com.brivenia.core.extensions.getColor
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.kotlin.mNative.fitness.base.FitnessBaseFragment
import com.kotlin.mNative.fitness.home.view.FitnessHomeActivity
import com.kotlin.mNative.foodcourt.base.FoodCourtBaseFragment
import com.kotlin.mNative.foodcourt.home.view.FoodCourtHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The two bases are abstract and have no screens in the project yet: these exist only here. */
class TestFoodCourtFragment : FoodCourtBaseFragment() {
    override fun onPageResponseUpdated() {}
    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: android.os.Bundle?) =
        backgroundLayout(requireContext())
}

class TestFitnessFragment : FitnessBaseFragment() {
    override fun onPageResponseUpdated() {}
    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: android.os.Bundle?) =
        backgroundLayout(requireContext())
    fun margins(view: View) = setMarginInDp(view, 8, 4, 2, 1)
}

@RunWith(RobolectricTestRunner::class)
class ModuleBaseFragmentTest {

    private fun <A : FragmentActivity> openPage(pageIdentifier: String, home: Class<A>): A {
        val launcher = Robolectric.buildActivity(CoreActivityWrapper::class.java).setup().get()
        launcher.proceedToPage(pageIdentifier)
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(home.name, intent.component?.className)
        return Robolectric.buildActivity(home, intent).setup().get()
    }

    private fun pageColor(fragment: CoreBaseFragment) =
        (fragment.requireView().findViewById<View>(com.brivenia.core.R.id.core_fragment_page_background)!!.background
            as android.graphics.drawable.ColorDrawable).color

    /** Url and page deeplinks of either base: the web view on the url under the app name, the page's home. */
    private fun checkDeeplinks(activity: FragmentActivity, fragment: CoreBaseFragment, page: String, pageHome: Class<*>) {
        fragment.handleUrlDeeplink("https://example.com/offers")
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.supportFragmentManager.fragments.last() as CommonWebViewFragment
        assertEquals("https://example.com/offers", shadowOf(web.view as WebView).lastLoadedUrl)
        assertEquals("Appy Town Guide", web.arguments?.getString("title"))
        fragment.handPageDeeplink(page)
        assertEquals(pageHome.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun foodCourtPageBackgroundBroadcastsAndDeeplinks() {
        val home = openPage("food-court", FoodCourtHomeActivity::class.java)
        val fragment = TestFoodCourtFragment()
        showIn(home, fragment)
        assertEquals("#FFF3E0".getColor(), pageColor(fragment))

        val received = mutableListOf<String?>()
        val filter = IntentFilter(FoodCourtBaseFragment.VENDOR_FAV_CHANGED_ACTION).apply { addAction(FoodCourtBaseFragment.CART_ITEM_MODIFIED) }
        LocalBroadcastManager.getInstance(home).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent.action }
        }, filter)
        fragment.onVendorFavouriteUpdated()
        fragment.onCartItemModified()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FoodCourtBaseFragment.VENDOR_FAV_CHANGED_ACTION, FoodCourtBaseFragment.CART_ITEM_MODIFIED), received)

        checkDeeplinks(home, fragment, "fitness", FitnessHomeActivity::class.java)
    }

    @Test
    fun outsideTheirHomesThePageResponsesAreEmpty() {
        val launcher = Robolectric.buildActivity(CoreActivityWrapper::class.java).setup().get()
        val foodCourt = TestFoodCourtFragment()
        val fitness = TestFitnessFragment()
        showIn(launcher, foodCourt)
        showIn(launcher, fitness)
        assertNull(foodCourt.providePageResponse().styleAndNavigation)
        assertNull(fitness.providePageResponse().styleAndNavigation)
        assertEquals("#E3F2FD".getColor(), pageColor(foodCourt))
        assertEquals("#E3F2FD".getColor(), pageColor(fitness))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun fitnessPageBackgroundMarginsAndDeeplinks() {
        val home = openPage("fitness", FitnessHomeActivity::class.java)
        val fragment = TestFitnessFragment()
        showIn(home, fragment)
        assertEquals("#E8F5E9".getColor(), pageColor(fragment))

        val view = View(home).apply { layoutParams = ViewGroup.MarginLayoutParams(10, 10) }
        fragment.margins(view)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(16, 8, 4, 2), listOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin))
        val plain = View(home).apply { layoutParams = ViewGroup.LayoutParams(10, 10) }
        fragment.margins(plain)
        assertEquals(ViewGroup.LayoutParams::class.java, plain.layoutParams.javaClass)

        checkDeeplinks(home, fragment, "food-court", FoodCourtHomeActivity::class.java)
    }
}
