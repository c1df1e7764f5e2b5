package com.kotlin.mNative.oldCode.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivenia.core.extensions.localBroadcastAction
import com.kotlin.mNative.activity.mediaplayer.removeNotification

/** Takes the media notification's buttons: Cancel removes it, Play and Pause go on to the player. */
class RemoteControlReciever : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored. Play and Pause go on with their own action string, which
        // listeners match on.
        when (val action = intent.action) {
            "Download_Cancelled" -> context.removeNotification()
            "Download_Play", "Download_Pause" -> context.localBroadcastAction(action)
        }
    }
}
