package com.kotlin.mNative.foodcourt.home.model

/** The data of a food court page. */
class FoodCourtPageResponse {
    var styleAndNavigation: FoodCourtStyleAndNavigation? = null
}

class FoodCourtStyleAndNavigation {
    var pageBgColor: String? = null
}
