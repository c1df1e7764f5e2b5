/*
 * A base adapter keeps its own copy of the rows and asks a subclass, through row, for each row's
 * icon, label and value. It paints them on hl_label_row with the page's icon and content text
 * colours. Clicks go through onRowClick, which both subclasses forward to a CoreItemClickListener.
 * Contact rows pass their type and value, and timing rows pass the date and the whole day.
 * TimingsInfoAdapter picks the 12- or 24-hour list from the page's time format and joins it with
 * one timing per line.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenia.core.utils.CoreItemClickListener
import com.brivenia.core.views.CoreIconView
import com.kotlin.mNative.hyperlocal.R
import com.kotlin.mNative.hyperlocal.home.model.HyperLocalPageResponse
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.model.JobTimingsInfo
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.model.LebelData

/** Rows of icon, label and value in the page's colours; a click gives the listener the row. */
abstract class HLLabelRowAdapter<T>(private val pageResponse: HyperLocalPageResponse, listData: List<T>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter, and null
     * starts it empty.
     */
    private val items = ArrayList<T>(listData ?: emptyList())

    /**
     * Replaces every row and rebinds the whole list, since no diffing is done.
     */
    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The Triple is ordered icon, label, value, and onBindViewHolder destructures it in that
     * order.
     */
    abstract fun row(item: T): Triple<String?, String?, String?>
    abstract fun onRowClick(position: Int, item: T)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hl_label_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val (icon, label, value) = row(item)
        // The !! makes a layout without hl_row_icon fail at bind time, and the icon gets the
        // page's icon colour.
        holder.itemView.findViewById<CoreIconView>(R.id.hl_row_icon)!!.setIcon(icon, null, pageResponse.provideIconColor())
        // Label and value get the same setup with the page's content text colour, and a null text
        // shows as empty.
        listOf(R.id.hl_row_label to label, R.id.hl_row_value to value).forEach { (id, text) ->
            holder.itemView.findViewById<TextView>(id)!!.apply {
                this.text = text
                setTextColor(pageResponse.provideContentTextColor())
            }
        }
        // bindingAdapterPosition is read when the click happens, so it follows moves since binding
        // and can be RecyclerView.NO_POSITION while a row is being removed. The item is the one
        // captured at bind time.
        holder.itemView.setOnClickListener { onRowClick(holder.bindingAdapterPosition, item) }
    }
}

/** A contact row per LebelData; a click gives its position, type and value. */
class LebelItemAdapter(pageResponse: HyperLocalPageResponse, listData: ArrayList<LebelData>, private val itemClick: CoreItemClickListener) :
    HLLabelRowAdapter<LebelData>(pageResponse, listData) {
    override fun row(item: LebelData) = Triple(item.icon, item.labelName, item.value)
    override fun onRowClick(position: Int, item: LebelData) = itemClick.onItemClicked(position, item.type, item.value)
}

/** A row per day: the day and its timings, 12- or 24-hour as the page says. */
class TimingsInfoAdapter(
    private val pageResponse: HyperLocalPageResponse, listData: ArrayList<JobTimingsInfo>?, private val itemClick: CoreItemClickListener
) : HLLabelRowAdapter<JobTimingsInfo>(pageResponse, listData) {
    override fun row(item: JobTimingsInfo): Triple<String?, String?, String?> {
        // The elvis belongs to the else branch. In 12-hour mode the code always uses timings. In
        // 24-hour mode it uses twentyFourHrTimings and falls back to timings when that is null, so
        // timeFormat "24" with no 24-hour list still shows 12-hour text.
        val timings = if (pageResponse.provideTwelveHours()) item.timings else item.twentyFourHrTimings ?: item.timings
        // Timing rows have no icon. ["9:00 AM - 1:00 PM", "2:00 PM - 6:00 PM"] becomes two lines,
        // and a null list gives a null value.
        return Triple(null, item.date, timings?.joinToString("\n"))
    }

    override fun onRowClick(position: Int, item: JobTimingsInfo) = itemClick.onItemClicked(position, item.date, item)
}
