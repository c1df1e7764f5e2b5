/*
 * Holds a food court page's style settings; colors stay strings here and the screen converts them
 * with getColor.
 */
package com.kotlin.mNative.foodcourt.home.model

/** The data of a food court page. */
class FoodCourtPageResponse {
    var styleAndNavigation: FoodCourtStyleAndNavigation? = null
}

class FoodCourtStyleAndNavigation {
    var pageBgColor: String? = null
    var contentTextColor: String? = null
    var contentTextSize: String? = null
    var contentFont: String? = null
    var iconColor: String? = null
    var borderColor: String? = null
}
