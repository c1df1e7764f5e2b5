/*
 * Checks that the application exposes its manifest data and core component. It then drives the
 * launcher through its lifecycle, prints the visible text of its first screen and backs out of it.
 * printScreen walks the view tree from the content root and prints each visible, non-empty
 * TextView, indented two spaces per level of depth.
 */
package com.kotlin.mNative.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Also the README's start command: launches the launcher and prints what its first screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsWithManifestDataAndComponent() {
        val app = RuntimeEnvironment.getApplication() as MNativeApplication
        assertEquals("Appy Town Guide", app.provideManifestData()?.appData?.appName)
        assertNotNull(app.provideCoreComponent().appDatabase())
        assertNotNull(app.provideCoreComponent().appSyncClient())

        val controller = Robolectric.buildActivity(CoreActivityWrapper::class.java).create()
        // The title is already set after create alone, before start and resume run.
        assertEquals("Appy Town Guide", controller.get().title)
        val activity = controller.start().resume().visible().get()
        // Idling after visible lets posted fragment transactions finish, so the printed tree shows
        // the first screen's content.
        shadowOf(Looper.getMainLooper()).idle()
        printScreen(activity)
        // A back press on the first screen finishes the activity because there is no fragment to
        // pop.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    private fun printScreen(activity: AppCompatActivity) {
        println("=== ${activity.title} ===")
        fun walk(view: View, depth: Int) {
            // A hidden group stops the walk, so its children are skipped even if they are visible
            // themselves.
            if (view.visibility != View.VISIBLE) return
            // Example: a TextView three levels below the content root is printed after six spaces.
            if (view is TextView && view.text.isNotEmpty()) println("  ".repeat(depth) + view.text)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), depth + 1) }
        }
        walk(activity.findViewById<View>(android.R.id.content)!!, 0)
    }
}
