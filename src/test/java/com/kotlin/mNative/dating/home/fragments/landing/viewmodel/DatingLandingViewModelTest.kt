/*
 * Tests DatingLandingViewModel against a local GraphQLBackend, reached through an AppSync client
 * pointed at the backend's port. Results arrive on LiveData from background work. await polls: it
 * idles the main looper, returns the first non-null value and sleeps 20 ms between tries, failing
 * after 10 seconds. Each test stops the backend partway through, so later calls fail on the
 * network and the error status can be checked after the success path. DatingUserData.appId and the
 * location fields are shared static state, set before each call that reads them.
 */
package com.kotlin.mNative.dating.home.fragments.landing.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.brivenia.core.bridgecodes.dating.DatingUserData
import com.brivenia.core.database.entitiy.core.CoreUserInfo
import com.brivenia.core.utils.CoreMetaData
import com.kotlin.mNative.app.MNativeApplication
import com.kotlin.mNative.backend.GraphQLBackend
import com.kotlin.mNative.dating.home.utils.DatingConstants.DatingAppConstants
import com.kotlin.mNative.dating.home.utils.DatingLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DatingLandingViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend; tearDown stops
     * it.
     */
    private val backend = GraphQLBackend(0).apply { start() }
    private val user = MutableLiveData(CoreUserInfo("u1"))
    private lateinit var vm: DatingLandingViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as MNativeApplication
        val client = AWSAppSyncClient("http://127.0.0.1:${backend.port}/graphql")
        // The user LiveData is passed in, so changing its value later changes which user the view
        // model asks about.
        vm = DatingLandingViewModel(user, app.provideCoreComponent().appDatabase(), client)
        DatingUserData.appId = "app1"
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Example: a value posted after three polls is returned after about 60 ms of sleeping; one
     * never posted makes check throw IllegalStateException with "no result in time".
     */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "no result in time" }
            Thread.sleep(20)
        }
    }

    private fun img(id: String) = "https://example.com/dating/$id.jpg"

    @Test
    fun providePageData() {
        // With appId null the call ends loading without posting a page, so there is nothing to
        // await; a fixed sleep gives background work time to run before the checks.
        DatingUserData.appId = null
        val page = vm.providePageData("dating_home")
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.isLoading().value)
        assertNull(page.value)

        DatingUserData.appId = "app1"
        vm.providePageData("dating_home")
        assertEquals("Meet people nearby", await { page.value }.pageTitle)
        assertEquals(false, vm.isLoading().value)
    }

    @Test
    fun getProfileInfo() {
        val live = vm.getProfileInfo()
        val profile = await { live.value }
        // Status 1 is the success case in these results and 0 the failure case.
        assertEquals(1, profile.status)
        assertEquals(img("u1"), profile.profileData?.userData?.profileImageUrl)
        // Loading a profile also stores its image path in the shared DatingUserData.
        assertEquals(img("u1"), DatingUserData.userImagePath)

        user.value = CoreUserInfo("u9")
        val unknown = vm.getProfileInfo()
        assertEquals(0, await { unknown.value }.status)
        // An unknown user id returns status 0 with the backend's error message, not an exception.
        assertEquals("No user with id u9", unknown.value?.errorMessage)

        backend.stop()
        val failed = vm.getProfileInfo()
        assertEquals(0, await { failed.value }.status)
        // After three calls (one success, one unknown user and one network failure), the failure
        // has logged two entries under this tag and the hit counter reads 1.
        assertEquals(2, ShadowLog.getLogsForTag("DatingLandingViewModel > getProfileInfo").size)
        assertEquals(1, vm.profileInfoAPIHitCount)
    }

    @Test
    fun getRecommendedUsersList() {
        DatingAppConstants.currentLocation = DatingLocation(19.1, 72.9)
        val near = vm.getRecommendedUsersList(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Status 3 is already posted after one idle, while the request is still running, so the
        // awaits below skip it with takeIf.
        assertEquals(3, near.value?.status)
        val page = await { near.value?.takeIf { it.status != 3 } }
        assertEquals(1, page.status)
        assertEquals(listOf(img("u3"), img("u4")), page.userList?.map { it.profileImageUrl })
        // totalRecords is 3 while page 1 holds two users; page 2, requested below, holds the
        // remaining one.
        assertEquals(3, page.totalRecords)

        // With no current location, the call falls back to the latitude and longitude strings
        // stored in CoreMetaData.
        DatingAppConstants.currentLocation = null
        CoreMetaData.userLatitude = "28.7"
        CoreMetaData.userLongitude = "77.1"
        val stored = vm.getRecommendedUsersList(2)
        assertEquals(listOf(img("u4")), await { stored.value?.takeIf { it.status != 3 } }.userList?.map { it.profileImageUrl })

        backend.stop()
        val failed = vm.getRecommendedUsersList(1)
        await { failed.value?.takeIf { it.status == 0 } }
    }

    @Test
    fun getUserProfileData() {
        val seen = mutableListOf<Int>()
        vm.getUserProfileData("u2").observeForever { seen += it.status }
        // Each observed call first adds one status and then the result, so index 1 holds the first
        // result; after the backend stops, the second call adds two more entries and index 3 is
        // its failure.
        assertEquals(1, await { seen.getOrNull(1) })
        backend.stop()
        vm.getUserProfileData("u2").observeForever { seen += it.status }
        assertEquals(0, await { seen.getOrNull(3) })
    }
}
