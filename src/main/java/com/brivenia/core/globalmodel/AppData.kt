package com.brivenia.core.globalmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.brivenia.core.extensions.getColor

class AppData {
    var appName: String? = null
    var appId: String? = null
    var layout: String? = null
    /** A colour ("#rrggbb") or an image URL. */
    var background: String? = null
    /** The colour laid over page backgrounds. */
    var overlay: String? = null

    fun provideAppBackground(context: Context?): String? = background

    /**
     * Without an overlay the drawable is fully transparent, and an unparsable colour also draws
     * transparent.
     */
    fun provideOverlayDrawable(): Drawable =
        GradientDrawable().apply { setColor((overlay ?: "#00000000").getColor()) }
}

class PageData {
    var pageIdentifier: String? = null
    var pageNewid: String? = null
    var pageType: String? = null
    /**
     * Kept as a JSON tree; toString gives the JSON text that is passed to screens.
     */
    var pageData: com.google.gson.JsonObject? = null
}

/**
 * The manifest's language string for [key], or [default] when it has none.
 */
fun language(baseData: BaseData?, key: String, default: String): String =
    baseData?.languageSetting?.get(key) ?: default
