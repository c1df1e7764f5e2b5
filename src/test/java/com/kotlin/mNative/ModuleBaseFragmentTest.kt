/*
 * Checks that module screens reached through the launcher's page routing open in their home
 * activity with the page's colors and header. It also checks that they send their local broadcasts
 * and react to incoming links. openPage drives the launcher to a page identifier, catches the
 * activity it starts and launches that home with the same intent; checkLinks then sends view
 * intents to the running home. Tests idle the main looper after steps that post work, because
 * fragment transactions and local broadcasts are delivered through it. The last test shows both
 * fragments outside their homes, where they get no page style and both show one shared background
 * color.
 */
package com.kotlin.mNative

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivenia.core.activity.CoreBaseFragment
import com.brivenia.core.activity.showIn
import com.brivenia.core.extensions.getColor
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.kotlin.mNative.fitness.home.view.FitnessHomeActivity
import com.kotlin.mNative.fitness.home.view.FitnessHomeFragment
import com.kotlin.mNative.foodcourt.base.FoodCourtBaseFragment
import com.kotlin.mNative.foodcourt.databinding.FoodCourtCategoryListFragmentBinding
import com.kotlin.mNative.foodcourt.home.view.FoodCourtCategoryListFragment
import com.kotlin.mNative.foodcourt.home.view.FoodCourtHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ModuleBaseFragmentTest {

    /**
     * Asserts that the started intent targets the expected home class before launching it, so a
     * routing mistake fails here rather than at a later cast of the top fragment.
     */
    private fun <A : CoreActivityWrapper> openPage(pageIdentifier: String, home: Class<A>): ActivityController<A> {
        val launcher = Robolectric.buildActivity(CoreActivityWrapper::class.java).setup().get()
        launcher.proceedToPage(pageIdentifier)
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(home.name, intent.component?.className)
        // Idling after setup commits the home's first fragment transaction before callers look up
        // the top fragment.
        return Robolectric.buildActivity(home, intent).setup().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the fragment currently in the core container, or null when none has been added.
     */
    private fun top(activity: CoreActivityWrapper) = activity.supportFragmentManager.findFragmentById(R.id.core_fragment_container)

    /**
     * The page background view must hold a ColorDrawable; any other drawable throws
     * ClassCastException, and a missing view throws through !!.
     */
    private fun pageColor(fragment: CoreBaseFragment) =
        (fragment.requireView().findViewById<View>(com.brivenia.core.R.id.core_fragment_page_background)!!.background
            as android.graphics.drawable.ColorDrawable).color

    private fun checkHeader(home: CoreActivityWrapper, title: String) {
        assertEquals(title, home.title)
        // A set DISPLAY_HOME_AS_UP bit means the action bar shows the up arrow that checkLinks
        // later presses.
        assertTrue(home.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
    }

    /** Links sent to a home reach its screen on top: a web address opens the web view, a page identifier its home. */
    private fun <A : CoreActivityWrapper> checkLinks(controller: ActivityController<A>, page: String, pageHome: Class<*>) {
        val home = controller.get()
        val screen = top(home)
        // A page identifier sent as the data of a view intent makes the home start the other
        // module's home activity instead of changing its own screens.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        assertEquals(pageHome.name, shadowOf(home).nextStartedActivity.component?.className)
        // A web address is shown inside the same home, so the looper must idle before the web
        // fragment is on top.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/menu")))
        idle()
        val web = top(home) as CommonWebViewFragment
        assertEquals("https://example.com/menu", shadowOf(web.view as WebView).lastLoadedUrl)
        // The web fragment's title argument is the app name, not the page name.
        assertEquals("Appy Town Guide", web.arguments?.getString("title"))

        // The first up press pops the web view back to the screen recorded before the links were
        // sent; the second, with nothing left to pop, finishes the home.
        home.onSupportNavigateUp()
        idle()
        assertEquals(screen, top(home))
        home.onSupportNavigateUp()
        assertTrue(home.isFinishing)
    }

    @Test
    fun foodCourtScreenInThePageStyleBroadcastsAndLinks() {
        val controller = openPage("food-court", FoodCourtHomeActivity::class.java)
        val home = controller.get()
        val fragment = top(home) as FoodCourtCategoryListFragment
        assertEquals("#FFF3E0".getColor(), pageColor(fragment))
        checkHeader(home, "Food Court")
        val binding = DataBindingUtil.getBinding<FoodCourtCategoryListFragmentBinding>(fragment.requireView())!!
        assertEquals("#4E342E".getColor(), binding.searchFieldView.currentTextColor)
        assertEquals("Search", binding.searchFieldView.hint)
        assertEquals("#E65100".getColor(), binding.searchIconView.currentTextColor)
        assertEquals("#FFB74D".getColor(), shadowOf(binding.searchContainerView.background as GradientDrawable).strokeColor)
        assertEquals(View.VISIBLE, binding.emptyView.root.visibility)

        // The list records actions in arrival order, and the assertion below expects the favourite
        // change before the cart change, the same order as the calls.
        val received = mutableListOf<String?>()
        val filter = IntentFilter(FoodCourtBaseFragment.VENDOR_FAV_CHANGED_ACTION).apply { addAction(FoodCourtBaseFragment.CART_ITEM_MODIFIED) }
        LocalBroadcastManager.getInstance(home).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent.action }
        }, filter)
        fragment.onVendorFavouriteUpdated()
        fragment.onCartItemModified()
        // Local broadcasts are delivered on the main looper, so the list stays empty until it
        // idles.
        idle()
        assertEquals(listOf(FoodCourtBaseFragment.VENDOR_FAV_CHANGED_ACTION, FoodCourtBaseFragment.CART_ITEM_MODIFIED), received)

        // Here food court links to fitness; the fitness test checks the reverse direction.
        checkLinks(controller, "fitness", FitnessHomeActivity::class.java)
    }

    @Test
    fun fitnessScreenShowsThePageNameAndLinks() {
        val controller = openPage("fitness", FitnessHomeActivity::class.java)
        val fragment = top(controller.get()) as FitnessHomeFragment
        assertEquals("#E8F5E9".getColor(), pageColor(fragment))
        assertEquals("Fitness", fragment.requireView().findViewById<TextView>(R.id.fitness_page_name)!!.text)
        checkHeader(controller.get(), "Fitness")
        checkLinks(controller, "food-court", FoodCourtHomeActivity::class.java)
    }

    @Test
    fun outsideTheirHomesThePageResponsesAreEmpty() {
        val launcher = Robolectric.buildActivity(CoreActivityWrapper::class.java).setup().get()
        // showIn places the fragments straight in the launcher, without going through their module
        // homes.
        val foodCourt = FoodCourtCategoryListFragment()
        val fitness = FitnessHomeFragment()
        showIn(launcher, foodCourt)
        showIn(launcher, fitness)
        // Without a home, neither fragment gets a styleAndNavigation in its page response.
        assertNull(foodCourt.providePageResponse().styleAndNavigation)
        assertNull(fitness.providePageResponse().styleAndNavigation)
        assertEquals("#E3F2FD".getColor(), pageColor(foodCourt))
        assertEquals("#E3F2FD".getColor(), pageColor(fitness))
    }
}
