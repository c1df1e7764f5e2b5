package com.kotlin.mNative.hyperlocal.base

import com.brivenia.core.activity.CoreBaseFragment
import com.kotlin.mNative.hyperlocal.home.model.HyperLocalPageResponse
import com.kotlin.mNative.hyperlocal.home.view.HyperLocalHomeActivity

/** Base of the hyperlocal screens. */
abstract class HyperLocalBaseFragment : CoreBaseFragment() {

    /** The page response of the hosting HyperLocalHomeActivity, else an empty one. */
    fun providePageResponse(): HyperLocalPageResponse =
        (activity as? HyperLocalHomeActivity)?.pageResponse ?: HyperLocalPageResponse()
}
