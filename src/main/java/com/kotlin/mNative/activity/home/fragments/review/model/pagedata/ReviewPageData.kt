package com.kotlin.mNative.activity.home.fragments.review.model.pagedata

import com.google.gson.annotations.SerializedName

/** The data of an app review page: its rows, and whether it shows the 404 page instead. */
class ReviewPageData {
    @SerializedName("list")
    var provideList: List<ReviewItem>? = null

    /**
     * Held as a String, not a Boolean. Gson also fills a String from a JSON number or boolean.
     */
    @SerializedName("show404Page")
    var provideShow404Page: String? = null
}

class ReviewItem {
    var identifire: String? = null
    var name: String? = null
    var iconName: String? = null
    var iconType: String? = null

    @SerializedName("value")
    var provideValue: String? = null
}
