/*
 * Holds one hyperlocal page's settings as nullable strings and turns them into what the screens
 * use. Flags that are "1" become booleans. Missing style values get fixed defaults: each colour
 * getter takes its styleAndNavigation field or a hex default and converts it through getColor via
 * the private color helper. Text sizes stay strings with a default, and the font has no default at
 * all. HyperLocalIconStyle keeps the icon code constants the screens draw.
 */
package com.kotlin.mNative.hyperlocal.home.model

import com.brivenia.core.extensions.getColor
import com.kotlin.mNative.hyperlocal.home.view.fragments.subcategory.model.Job

/** The data of a hyperlocal page: its settings, style and language strings. */
class HyperLocalPageResponse {
    var pageTitle: String? = null
    var styleAndNavigation: HyperLocalStyleAndNavigation? = null
    /** "12" or "24". */
    var timeFormat: String? = null
    var enquiryForm: String? = null
    var mapDisplay: String? = null
    var reviewEnable: String? = null
    var currencySymbol: String? = null
    var currencyCode: String? = null
    var languageSetting: Map<String, String>? = null
    /** The job that the page shows. */
    var jobDetail: Job? = null

    /**
     * Only the exact string "1" switches a flag on, so null, "0", "true" or "yes" all read as off.
     */
    val isEnquiryForm get() = enquiryForm == "1"
    val isMapDisplay get() = mapDisplay == "1"
    val isReviewEnable get() = reviewEnable == "1"

    /**
     * Any value other than "24", null included, gives 12-hour time, so a page with no timeFormat
     * shows 12-hour timings.
     */
    fun provideTwelveHours() = timeFormat != "24"
    fun provideCurrencyCode() = currencyCode
    /**
     * The fallback is per field, so a null styleAndNavigation makes every colour use its default;
     * for example, the border becomes "#BDBDBD".
     */
    fun provideBorderColor() = color(styleAndNavigation?.borderColor, "#BDBDBD")
    fun provideActiveRatingColor() = color(styleAndNavigation?.activeRatingColor, "#FFB300")
    fun provideDefaultRatingColor() = color(styleAndNavigation?.defaultRatingColor, "#E0E0E0")
    /**
     * Sizes are returned as strings, defaulting to "18" here, and no number parsing happens in
     * this class.
     */
    fun provideSubHeadingTextSize() = styleAndNavigation?.subHeadingTextSize ?: "18"
    fun provideSubHeadingTextColor() = color(styleAndNavigation?.subHeadingTextColor, "#212121")
    fun provideContentTextColor() = color(styleAndNavigation?.contentTextColor, "#424242")
    fun provideContentTextSize() = styleAndNavigation?.contentTextSize ?: "14"
    fun provideButtonBgColor() = color(styleAndNavigation?.buttonBgColor, "#1565C0")
    fun provideButtonTextColor() = color(styleAndNavigation?.buttonTextColor, "#FFFFFF")
    fun provideButtonTextSize() = styleAndNavigation?.buttonTextSize ?: "16"
    /**
     * The only style getter with no default, so it is null whenever the page sets no font.
     */
    fun provideContentFont() = styleAndNavigation?.contentFont
    fun provideActiveColor() = color(styleAndNavigation?.activeColor, "#1565C0")
    fun provideIconColor() = color(styleAndNavigation?.iconColor, "#1565C0")
    fun provideIconBgColor() = color(styleAndNavigation?.iconBgColor, "#E3F2FD")

    /**
     * The default replaces only null, so an empty or malformed string is passed to getColor
     * unchanged.
     */
    private fun color(value: String?, default: String) = (value ?: default).getColor()
}

/**
 * Every field stays null until the page data sets it; pageBgColor and hideBorder have no provide
 * getter in HyperLocalPageResponse.
 */
class HyperLocalStyleAndNavigation {
    var pageBgColor: String? = null
    var hideBorder: Int? = null
    var borderColor: String? = null
    var activeRatingColor: String? = null
    var defaultRatingColor: String? = null
    var subHeadingTextSize: String? = null
    var subHeadingTextColor: String? = null
    var contentTextColor: String? = null
    var contentTextSize: String? = null
    var buttonBgColor: String? = null
    var buttonTextColor: String? = null
    var buttonTextSize: String? = null
    var contentFont: String? = null
    var activeColor: String? = null
    var iconColor: String? = null
    var iconBgColor: String? = null
}

/** The icon codes of the hyperlocal screens (glyphs of the icon font). */
object HyperLocalIconStyle {
    /**
     * Each constant is a single character written as an escape, and what it shows depends on the
     * icon font.
     */
    const val right_arrow_icon = "\u25B6"
    const val downArrowIcon = "\u25BC"
    const val enquiryIcon = "\u2753"
    const val globeIcon = "\u2295"
    const val clockIcon = "\u231A"
    const val amountIcon = "\u00A4"
    const val locationIcon = "\u2316"
    const val callIcon = "\u260E"
    const val sendArrowIcon = "\u27A4"
    const val emailIcon = "\u2709"
    const val otherIcon = "\u2139"
}
