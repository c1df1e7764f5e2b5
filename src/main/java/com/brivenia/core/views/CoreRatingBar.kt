/*
 * A small, indicator-only rating bar: users cannot change it, and code sets the rating and star
 * colours.
 */
package com.brivenia.core.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** Five stars showing a rating, in an active and a default colour. */
class CoreRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {

    /**
     * Five stars in steps of 0.1, so a rating of 3.46 shows as 3.5.
     */
    init {
        numStars = 5
        stepSize = 0.1f
        setIsIndicator(true)
    }

    /**
     * Null resets the rating to 0.
     */
    fun setCurrentStar(star: Float?) {
        rating = star ?: 0f
    }

    /**
     * A null colour leaves that tint as it is.
     */
    fun setStarColors(active: Int?, default: Int?) {
        active?.let { progressTintList = ColorStateList.valueOf(it) }
        default?.let { progressBackgroundTintList = ColorStateList.valueOf(it) }
    }
}
