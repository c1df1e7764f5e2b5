/*
 * Builds the ongoing media notification for audio playback, and checks for or removes it.
 * updateNotificationMusic posts it under notification id 0. It has a play/pause action and a
 * cancel action, both broadcast to RemoteControlReciever, and a content intent that opens
 * NotificationBuilder. removeNotification cancels the same id 0. isNotificationVisible looks for
 * that content PendingIntent rather than asking the notification manager.
 */
package com.kotlin.mNative.activity.mediaplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.kotlin.mNative.R
import com.kotlin.mNative.oldCode.audio.RemoteControlReciever
import com.kotlin.mNative.oldCode.notification.NotificationBuilder
import com.brivenia.core.di.CoreComponentProvider

import java.net.HttpURLConnection
import java.net.URL

/**
 * Devices on Lollipop or newer get icon_notification; older ones get the launcher icon.
 */
fun Context.getNotificationIcon() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.icon_notification else R.drawable.icon_launcher

/**
 * Performs a blocking network fetch, so it must run off the main thread. Any failure returns null.
 * For example, a null imageUrl is turned into "", which URL rejects, so there is no large icon.
 */
private fun getBitmapFromUrl(imageUrl: String): Bitmap? {
    return try {
        val url = URL(imageUrl)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val input = connection.inputStream
        // use closes the stream before disconnect runs; decodeStream gives null for data it cannot
        // decode.
        input.use { BitmapFactory.decodeStream(it) }.also { connection.disconnect() }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

internal fun Context.updateNotificationMusic(
    action: String,
    songTitle: String,
    songTrackName: String,
    songImage: Bitmap?,
    imageUrl: String?
) {
    val componentName = ComponentName(packageName, "audio_session")
    // A new media session is created on every update and released once the notification is shown.
    val mediaSession = MediaSessionCompat(this, "audio_session", componentName, null)
    mediaSession.setFlags(
        MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
    )

    // Manifest data is read only when this Context implements CoreComponentProvider; otherwise the
    // app_name resource is the fallback.
    val baseManifestData = (this as? CoreComponentProvider)?.provideManifestData()

    val appTitle =
        if (baseManifestData != null && baseManifestData.appData != null && baseManifestData.appData!!.appName != null)
            baseManifestData.appData!!.appName
        else
            getString(
                R.string.app_name
            )

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val mChannel: NotificationChannel
    // The highest importance level, so the channel can show heads-up alerts.
    val importance = NotificationManager.IMPORTANCE_HIGH

    // Channels exist only from Android O onward; creating the same id again on later updates does
    // not add a second channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mChannel = NotificationChannel(
            "channel-01",
            "Channel Name",
            importance
        )
        notificationManager.createNotificationChannel(mChannel)
    }
    // A supplied bitmap wins; the URL is downloaded only when songImage is null.
    val imageBmp: Bitmap? = songImage ?: getBitmapFromUrl(
        imageUrl ?: ""
    )
    val playPauseIntent = Intent(this, RemoteControlReciever::class.java)
    playPauseIntent.action = action
    playPauseIntent.flags =
        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    // Request code 0 with no flags means play/pause and cancel intents differ only by action, which
    // is what keeps their pending intents distinct.
    val playPausePendingIntent = PendingIntent.getBroadcast(this, 0, playPauseIntent, 0)
    var drawable = R.drawable.play1
    var newAction = "Play"
    // Matching ignores case, so "download_pause" shows the pause icon labelled Pause, and any
    // unrecognised action shows Play.
    if (action.equals("Download_Play", ignoreCase = true)) {
        drawable = R.drawable.play1
        newAction = "Play"
    } else if (action.equals("Download_Pause", ignoreCase = true)) {
        drawable = R.drawable.pause1
        newAction = "Pause"
    }
    val intent = Intent(this, NotificationBuilder::class.java)
    // isNotificationVisible queries this same intent with request code 0.
    val pIntent = PendingIntent.getActivity(this, 0, intent, 0)

    val cancelIntent = Intent(this, RemoteControlReciever::class.java)
    cancelIntent.action = "Download_Cancelled"
    cancelIntent.flags =
        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    val cancelPendingIntent = PendingIntent.getBroadcast(this, 0, cancelIntent, 0)
    val mBuilder = NotificationCompat.Builder(this, "channel-01")
    mBuilder.setStyle(
        MediaStyle()
            .setShowActionsInCompactView(0, 1)
    )
        .setContentTitle(songTitle)
        .setContentText(songTrackName)
        .setSmallIcon(R.drawable.icon_launcher)
        .setLargeIcon(imageBmp)
        .setContentIntent(pIntent)
        .setOngoing(true)
        .addAction(
            drawable
            , newAction, playPausePendingIntent
        ) // #0
        .addAction(
            R.drawable.cancel1, "Cancel",
            cancelPendingIntent
        )
        .setColor(resources.getColor(R.color.IndianRed))

    // Reusing id 0 makes each update replace the previous notification instead of stacking a new
    // one.
    notificationManager.notify(0, mBuilder.build())
    mediaSession.release()
}


internal fun Context.isNotificationVisible(): Boolean {
    val intent = Intent(this, NotificationBuilder::class.java)
    val pendingIntent = PendingIntent.getActivity(
        this, 0, intent,
        PendingIntent.FLAG_NO_CREATE
    )

    // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this reports whether
    // that intent is registered.
    return pendingIntent != null
}

internal fun Context.removeNotification() {
    val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    mNotificationManager.cancel(0)
}
