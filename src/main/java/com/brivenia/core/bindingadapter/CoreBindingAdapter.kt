package com.brivenia.core.bindingadapter

import android.widget.ImageView
import com.brivenia.core.extensions.isValidUrl
import com.bumptech.glide.Glide

/**
 * The binding adapters of the app's layouts; the bindings call them statically.
 */
object CoreBindingAdapter {

    /** Loads an image URL through Glide, or else shows the drawable of that name. */
    @JvmStatic
    fun setImageFromUrlOrDrawable(imageView: ImageView, image: String?) {
        if (image.isNullOrEmpty()) return
        if (image.isValidUrl()) {
            Glide.with(imageView).load(image).into(imageView)
        } else {
            val context = imageView.context
            val id = context.resources.getIdentifier(image, "drawable", context.packageName)
            if (id != 0) imageView.setImageResource(id)
        }
    }
}
