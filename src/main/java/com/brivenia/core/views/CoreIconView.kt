package com.brivenia.core.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows an icon code (a glyph of the icon font) in a colour and size.
 */
class CoreIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setIcon(iconCode: String?, sizeSp: Float?, color: Int?) {
        // A null code clears the icon.
        text = iconCode ?: ""
        // A null size or colour keeps the current one, so a later call can change only the code.
        sizeSp?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        color?.let { setTextColor(it) }
    }
}
