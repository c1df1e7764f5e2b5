/*
 * Opens one private preferences file, "appy_preference", from the injected Context. As a
 * @Singleton, it is shared within its component.
 */
package com.brivenia.core.utils

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

/** The app's shared preferences. */
@Singleton
class AppySharedPreference @Inject constructor(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("appy_preference", Context.MODE_PRIVATE)
}
