package com.brivenia.core.permissionhelper

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments; deeplinks reach a screen through these two hooks.
 */
open class FragmentManagePermission : Fragment() {

    /**
     * Does nothing by default. A screen overrides it to handle links delivered to it.
     */
    open fun handleUrlDeeplink(url: String) {
    }

    open fun handPageDeeplink(url: String) {
    }
}
