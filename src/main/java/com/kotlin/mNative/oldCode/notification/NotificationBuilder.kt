package com.kotlin.mNative.oldCode.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper

/** Opened by a tap on the media notification: brings the app's launcher to the front. */
class NotificationBuilder : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // REORDER_TO_FRONT brings an activity already in the task forward instead of starting a
        // second one. finish() then closes this screen, which has no view.
        startActivity(Intent(this, CoreActivityWrapper::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        finish()
    }
}
