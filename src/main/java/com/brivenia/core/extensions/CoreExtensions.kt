package com.brivenia.core.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivenia.core.di.CoreComponentProvider
import com.brivenia.core.globalmodel.BaseData
import com.brivenia.core.globalmodel.PageData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** A colour string ("#rrggbb", "#aarrggbb") as a colour int; transparent when it is no colour. */
fun String.getColor(): Int = runCatching { Color.parseColor(trim()) }.getOrDefault(Color.TRANSPARENT)

/**
 * Needs a well-formed URL with an http or https scheme, so a bare name such as "ic_star" fails.
 */
fun String.isValidUrl(): Boolean = URLUtil.isValidUrl(this) && URLUtil.isNetworkUrl(this)

fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

fun Context.localBroadcastAction(action: String) {
    // Reaches only receivers registered through LocalBroadcastManager in this process.
    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
}

/** True for a web address (http or https) that the in-app web view can show. */
fun Context.isValidForCommonWebView(url: String): Boolean = url.isValidUrl()

/** The manifest page whose identifier is [pageIdentifier]. */
fun BaseData.providePageData(pageIdentifier: String?): PageData? =
    pages?.firstOrNull { it.pageIdentifier == pageIdentifier }

/**
 * Serialises through Gson first, so only the fields Gson writes appear in the result.
 */
fun Any.toJSONObject(): JSONObject = JSONObject(Gson().toJson(this))

/**
 * Malformed JSON gives null instead of throwing.
 */
fun <T> String.convertIntoModel(cls: Class<T>, gson: Gson = Gson()): T? =
    runCatching { gson.fromJson(this, cls) }.getOrNull()

/**
 * Meant for generic types such as lists, whose element type a Class cannot carry. Bad JSON gives
 * null.
 */
fun <T> String.convertIntoModels(typeToken: TypeToken<T>): T? =
    runCatching { Gson().fromJson<T>(this, typeToken.type) }.getOrNull()

/**
 * Decimals are truncated, so "3.9" gives 3. Anything else gives default, so "" gives 0.
 */
fun String.getIntValue(default: Int = 0): Int = trim().toIntOrNull() ?: trim().toDoubleOrNull()?.toInt() ?: default

/**
 * Text that is not a number gives 0.
 */
fun String.getFloatValue(): Float = trim().toFloatOrNull() ?: 0f

fun String.getDoubleValue(): Double = trim().toDoubleOrNull() ?: 0.0

fun logReport(message: String?, throwable: Throwable?) = logReport("CoreLog", message ?: "", throwable)

fun logReport(tag: String, message: String, throwable: Throwable?) {
    Log.e(tag, message, throwable)
}

/**
 * Null when the Application does not implement CoreComponentProvider.
 */
fun Context.coreComponentProvider(): CoreComponentProvider? = applicationContext as? CoreComponentProvider

/** Runs [action] on a click, ignoring clicks that follow the last one within 600 ms. */
fun View.clickWithDebounce(action: () -> Unit) {
    // Each view's listener keeps its own last-click time.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Clicks within 600 ms of the last accepted click are dropped. Clicks at 1000 ms and 1500
        // ms run the action once.
        if (lastClick == 0L || now - lastClick >= 600L) {
            lastClick = now
            action()
        }
    }
}

/** The amount in [currencyCode]'s format for this locale, written with [symbol] when one is given. */
fun Float.currencyForLocale(currencyCode: String?, symbol: String?): String {
    val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
    // A null or unknown code throws, and the exception is caught here. The locale's own currency
    // then stays in use.
    val currency = runCatching { Currency.getInstance(currencyCode) }.getOrNull()
    if (currency != null) format.currency = currency
    val text = format.format(this)
    // Replaces the currency's symbol for this locale, so "$5.00" with "US$" gives "US$5.00".
    return if (symbol.isNullOrEmpty()) text else text.replace(format.currency.getSymbol(Locale.getDefault()), symbol)
}

fun getRectangularShapeWithStroke(radius: Float, strokeWidth: Int, strokeColor: Int, bgColor: Int): GradientDrawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setStroke(strokeWidth, strokeColor)
        setColor(bgColor)
    }
