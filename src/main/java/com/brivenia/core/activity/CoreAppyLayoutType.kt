package com.brivenia.core.activity

/**
 * The app's navigation layouts, as named by the manifest data's `layout`.
 */
enum class CoreAppyLayoutType(val layoutName: String) {
    LIST("list"),
    MATRIX("matrix"),
    THREE_D_SLIDE("3dslide"),
    SLIDE_OUT("slideout"),
    BOTTOM("bottom");

    companion object {
        /**
         * Matches names without regard to case, so "MATRIX" gives MATRIX. A null or unknown name
         * falls back to LIST.
         */
        fun parseLayoutType(layout: String?): CoreAppyLayoutType =
            values().firstOrNull { it.layoutName.equals(layout, ignoreCase = true) } ?: LIST
    }
}
