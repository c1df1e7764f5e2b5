/*
 * Static helpers that data-binding layouts call to style views from nullable settings: images,
 * rounded bordered backgrounds, cursor, hint and text colours, fonts, text sizes, icons and HTML
 * text. Each colour passes through withAlpha, which scales the colour's own alpha by an optional
 * factor. Sizes given as text are parsed to floats, and when a size cannot be parsed the view's
 * size is left unchanged.
 */
package com.brivenia.core.bindingadapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import com.brivenia.core.extensions.getRectangularShapeWithStroke
import com.brivenia.core.extensions.isValidUrl
import com.brivenia.core.views.CoreIconView
import com.bumptech.glide.Glide
import kotlin.math.ceil
import kotlin.math.roundToInt

/** The layouts' binding adapters, called statically. A null colour or size changes nothing. */
object CoreBindingAdapter {

    /** Loads an image URL through Glide, or else shows the drawable of that name. */
    @JvmStatic
    fun setImageFromUrlOrDrawable(imageView: ImageView, image: String?) {
        // A null or empty value leaves the current image in place.
        if (image.isNullOrEmpty()) return
        if (image.isValidUrl()) {
            Glide.with(imageView).load(image).into(imageView)
        } else {
            val context = imageView.context
            // A non-URL value is taken as a drawable resource name. getIdentifier returns 0 when
            // no drawable has that name, and then nothing is set.
            val id = context.resources.getIdentifier(image, "drawable", context.packageName)
            if (id != 0) imageView.setImageResource(id)
        }
    }

    /** Radius and border width in dp, 5 and 1 by default. */
    @JvmStatic
    fun setRoundCornerViewWithBorder(view: View, borderColor: Int?, bgColor: Int?, radius: Float?, borderWidth: Float?, bgAlpha: Float?) {
        val density = view.resources.displayMetrics.density
        // With no border colour the stroke is 0 px. For example, borderWidth 1.5 at density 2
        // gives ceil(3.0) = 3 px, and the default width 1 at density 2.625 gives ceil(2.625) = 3
        // px.
        val stroke = if (borderColor == null) 0 else ceil((borderWidth ?: 1f) * density).toInt()
        view.background = getRectangularShapeWithStroke(
            (radius ?: 5f) * density, stroke, borderColor ?: Color.TRANSPARENT, bgColor?.withAlpha(bgAlpha) ?: Color.TRANSPARENT
        )
    }

    /** From API 29. */
    @JvmStatic
    fun setEditTextCursorColor(view: EditText, cursorColor: Int?, alpha: Float?) {
        // The textCursorDrawable setter exists only from API 29 (Q), so older devices return here.
        if (cursorColor == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        view.textCursorDrawable = GradientDrawable().apply {
            setColor(cursorColor.withAlpha(alpha))
            // Sets a 2 dp wide cursor, for example round(2 × 2.625) = 5 px.
            setSize((2 * view.resources.displayMetrics.density).roundToInt(), 0)
        }
    }

    @JvmStatic
    fun setHintColor(view: TextView, hintColor: Int?, alpha: Float?) {
        hintColor?.let { view.setHintTextColor(it.withAlpha(alpha)) }
    }

    @JvmStatic
    fun setTextColor(view: TextView, textColor: Int?, alpha: Float?, clickEnabled: Boolean?, linkColor: Int?) {
        textColor?.let { view.setTextColor(it.withAlpha(alpha)) }
    }

    /** A font family the device has ("serif", "monospace"...), else the default one. */
    @JvmStatic
    fun setCoreFont(view: TextView, font: String?, textStyle: Int?, defaultFont: String?) {
        // font wins over defaultFont, then "sans-serif" is used. The name is lowercased first, so
        // "Serif" becomes "serif".
        view.typeface = Typeface.create((font ?: defaultFont ?: "sans-serif").lowercase(), textStyle ?: Typeface.NORMAL)
    }

    /** [textSize] in sp, such as "14". */
    @JvmStatic
    fun setCoreContentTextSize(view: TextView, textSize: String?, factor: Float?) {
        // Text that is not a plain number, such as "14sp", returns without any change. For
        // example, "14" with factor 1.2 gives 16.8 sp.
        val size = textSize?.toFloatOrNull() ?: return
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * (factor ?: 1f))
    }

    /** Size in sp. */
    @JvmStatic
    fun setUpCoreIconView(
        view: CoreIconView, icon: String?, iconSize: String?, sizeFactor: Float?, iconColor: Int?, colorAlpha: Float?, placeholder: String?
    ) {
        // Falls back to placeholder when icon is null. An unparsable size passes null, and setIcon
        // then keeps the current size.
        view.setIcon(icon ?: placeholder, iconSize?.toFloatOrNull()?.times(sizeFactor ?: 1f), iconColor?.withAlpha(colorAlpha))
    }

    @JvmStatic
    fun setHtmlStringText(view: TextView, html: String?) {
        // Null shows empty text. Legacy mode separates block-level elements with blank lines.
        view.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Multiplies the existing alpha by factor, clamped to 0..1. For example, alpha 255 with factor
     * 0.5 gives round(127.5) = 128.
     */
    private fun Int.withAlpha(factor: Float?): Int =
        if (factor == null) this else ColorUtils.setAlphaComponent(this, (Color.alpha(this) * factor.coerceIn(0f, 1f)).roundToInt())
}
