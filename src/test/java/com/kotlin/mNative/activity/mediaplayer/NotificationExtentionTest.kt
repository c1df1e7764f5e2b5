/*
 * Calls updateNotificationMusic with three kinds of artwork and checks the single notification it
 * posts each time. The artwork is a bitmap passed in, an image fetched over HTTP from a local
 * server, or an address that cannot be fetched. A JDK HttpServer serves a PNG made from the same
 * 7×5 bitmap, so the downloaded icon can be recognised by its size. Each update replaces the shown
 * notification rather than adding another, and removeNotification clears it.
 */
package com.kotlin.mNative.activity.mediaplayer

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NotificationExtentionTest {

    private fun Context.shown() = shadowOf(getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun updateShowsItAndRemoveCancelsIt() {
        val app = RuntimeEnvironment.getApplication()
        val bmp = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)
        val png = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Port 0 lets the system pick a free port; the URL below reads the chosen one back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/a.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { o -> o.write(png) } }
        server.start()
        try {
            // The first argument picks the first action: "Download_Play" gives a Play button and
            // "Download_Pause" a Pause button.
            app.updateNotificationMusic("Download_Play", "Song", "Track", bmp, null)
            var n = app.shown().single()
            assertEquals("channel-01", n.channelId)
            assertEquals("Song", n.extras.getString(Notification.EXTRA_TITLE))
            assertEquals("Track", n.extras.getString(Notification.EXTRA_TEXT))
            assertTrue(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
            assertEquals(listOf("Play", "Cancel"), n.actions.map { it.title.toString() })
            // A width of 7 here, and a height of 5 after the download, show that the icon comes
            // from this bitmap's pixels and not from a default image.
            assertEquals(7, n.getLargeIcon().bitmap.width)
            assertTrue(app.isNotificationVisible())

            app.updateNotificationMusic("Download_Pause", "Song", "Track", null, "http://127.0.0.1:${server.address.port}/a.png")
            n = app.shown().single()
            assertEquals("Pause", n.actions[0].title)
            assertEquals(5, n.getLargeIcon().bitmap.height)

            app.updateNotificationMusic("Download_Pause", "Song", "Track", null, "not a url")
            // An address that cannot be fetched leaves the notification without a large icon; the
            // update does not fail.
            assertNull(app.shown().single().getLargeIcon())
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            server.stop(0)
        }
        app.removeNotification()
        assertTrue(app.shown().isEmpty())
    }
}
