package com.kotlin.mNative.hyperlocal.home.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Calendar

/** Today as "mon" .. "sun". */
fun getTodayDay(): String =
    listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]

/** Acts on a contact value: call dials it, email writes to it, website/url views it, direction maps it, share shares it. */
fun handleMultipleIntent(context: Context, type: String?, data: String?) {
    // A null value still builds the intent, with an empty body, so "call" opens the dialer on a
    // bare "tel:".
    val value = data ?: ""
    // Types match in any case, so "Call" dials too; a null or unknown type returns without
    // starting anything.
    val intent = when (type?.lowercase()) {
        "call" -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value"))
        "email" -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value"))
        "website", "url" -> Intent(Intent.ACTION_VIEW, Uri.parse(value))
        "direction" -> Intent(Intent.ACTION_VIEW, Uri.parse("geo:$value"))
        "share" -> Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value)
        else -> return
    }
    // If no app can handle the intent, startActivity throws ActivityNotFoundException, and nothing
    // here catches it.
    context.startActivity(intent)
}

/**
 * Without a distinct JVM name, this extension and the function above both compile to
 * handleMultipleIntent(Context, String, String) and clash.
 */
@JvmName("handleMultipleIntentFrom")
fun Context.handleMultipleIntent(type: String?, data: String?) = handleMultipleIntent(this, type, data)
