package com.brivenia.core.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities.
 */
abstract class CoreBaseActivity : AppCompatActivity() {

    /**
     * Sets the activity title. Subclasses may override this to show the title somewhere else.
     */
    open fun updateScreenTitle(title: String?) {
        this.title = title
    }
}
