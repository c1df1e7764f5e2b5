package com.kotlin.mNative.foodcourt.home.view

import com.brivenia.core.extensions.convertIntoModel
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.foodcourt.home.model.FoodCourtPageResponse

/** Hosts the food court screens of the page it is opened with. */
class FoodCourtHomeActivity : CoreActivityWrapper() {

    /**
     * Parsed once, on first read. It is null when providePageJson returns null.
     */
    val pageResponse by lazy { providePageJson()?.convertIntoModel(FoodCourtPageResponse::class.java) }

    override fun openStartPage() {
        showPage(FoodCourtCategoryListFragment(), null)
    }
}
