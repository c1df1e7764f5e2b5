package com.kotlin.mNative.fitness.home.view

import com.brivenia.core.extensions.convertIntoModel
import com.kotlin.mNative.activity.dfmdeeplink.CoreActivityWrapper
import com.kotlin.mNative.fitness.home.fitnessmodel.FitnessPageResponse

/** Hosts the fitness screens of the page it is opened with. */
class FitnessHomeActivity : CoreActivityWrapper() {

    /**
     * Parsed once, on first read. It is null when providePageJson returns null.
     */
    val pageResponse by lazy { providePageJson()?.convertIntoModel(FitnessPageResponse::class.java) }

    override fun openStartPage() {
        showPage(FitnessHomeFragment(), null)
    }
}
