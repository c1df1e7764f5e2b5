/*
 * Shows each image of a job as one full-size, centre-cropped ImageView page, with the view holders
 * built in code.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kotlin.mNative.hyperlocal.home.view.fragments.subcategory.model.Job

/** The job's images, a page each, in the details header. */
class HLImageVideoAdapter(private val fragment: Fragment, job: Job?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is read once at construction, so reassigning job.images later is not seen, and a
     * null job or list gives zero pages.
     */
    private val images = job?.images ?: emptyList()

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Glide.with(fragment) ties each load to the fragment's lifecycle, so requests stop when
        // the fragment goes away.
        Glide.with(fragment).load(images[position]).into(holder.itemView as ImageView)
    }
}
