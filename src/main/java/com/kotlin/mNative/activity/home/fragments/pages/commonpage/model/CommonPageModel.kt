package com.kotlin.mNative.activity.home.fragments.pages.commonpage.model

/** One row of a common list page. */
class CommonPageModel {
    /**
     * Every field may stay null; the list row shows only name and iconName.
     */
    var name: String? = null
    var identifire: String? = null
    var iconName: String? = null
    var iconType: String? = null
}
