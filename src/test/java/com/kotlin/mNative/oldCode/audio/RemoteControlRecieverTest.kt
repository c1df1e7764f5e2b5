/*
 * Checks under Robolectric that the music notification's buttons work through
 * RemoteControlReciever. Each press posts the notification and hands a button's intent to the
 * receiver. A local receiver collects the rebroadcast play and pause actions. Pressing the second
 * button must leave no notification posted.
 */
package com.kotlin.mNative.oldCode.audio

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.kotlin.mNative.activity.mediaplayer.updateNotificationMusic
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteControlRecieverTest {

    @Test
    fun cancelRemovesItPlayPauseReachPlayer() {
        val app = RuntimeEnvironment.getApplication()
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        val got = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got += intent.action }
        }, IntentFilter("Download_Play").apply { addAction("Download_Pause") })
        // a button press: the intent of its pending intent
        fun press(action: String, button: Int) {
            app.updateNotificationMusic(action, "Song", "Track", null, null)
            // Robolectric does not fire pending intents itself, so the intent saved in the
            // button's pending intent is read from its shadow and passed to onReceive directly.
            RemoteControlReciever().onReceive(app, shadowOf(nm.allNotifications[0].actions[button].actionIntent).savedIntent)
        }
        press("Download_Play", 0)
        press("Download_Pause", 0)
        // LocalBroadcastManager delivers through a main-thread handler, so the main looper is
        // idled before got is expected to hold both actions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Download_Play", "Download_Pause"), got)

        press("Download_Pause", 1)
        assertTrue(nm.allNotifications.isEmpty())
    }
}
