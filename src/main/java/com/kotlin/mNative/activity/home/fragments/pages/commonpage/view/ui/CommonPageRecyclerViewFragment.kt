/*
 * Shows a vertical list of name-and-icon rows and, on each resume, sets the screen title and up
 * arrow from overridable hooks. Subclasses push rows through doRefresh, which wraps them in
 * RowAdapter, and receive taps in onRecyclerViewItemClick with the tapped row's position.
 * onCreateView must run before doRefresh, since the list view is a lateinit field set there.
 */
package com.kotlin.mNative.activity.home.fragments.pages.commonpage.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivenia.core.activity.CoreBaseFragment
import com.brivenia.core.activity.addFragment
import com.brivenia.core.globalmodel.BaseData
import com.brivenia.core.ui.extensions.coreManifest
import com.brivenia.core.views.CoreIconView
import com.kotlin.mNative.R
import com.kotlin.mNative.activity.home.fragments.pages.commonpage.model.CommonPageModel

/**
 * Base of the app's common list pages: a list of rows (name and icon) under the screen's title.
 */
open class CommonPageRecyclerViewFragment : CoreBaseFragment() {

    lateinit var mProgress: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Fetched through coreManifest on every read; nothing is cached here.
     */
    val manifestData: BaseData get() = coreManifest()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.common_page_recycler_fragment, container, false).also {
            // The !! throws if the layout lacks either view, so a missing id fails at inflation
            // rather than later.
            mProgress = it.findViewById(R.id.common_page_progress)!!
            recyclerView = it.findViewById(R.id.common_page_list)!!
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

    override fun onResume() {
        super.onResume()
        updateScreenTitle(provideScreenTitle())
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(isBackIconVisible())
    }

    open fun doRefresh(adapterData: MutableList<*>) {
        // Only CommonPageModel elements become rows; e.g. [model, "x", model] yields two rows.
        // Each call replaces the adapter outright.
        recyclerView.adapter = RowAdapter(adapterData.filterIsInstance<CommonPageModel>())
    }

    open fun onRecyclerViewItemClick(view: View, position: Int) {
    }

    /**
     * Writes the flag into the given bundle and returns that same bundle, so it can wrap an
     * arguments expression.
     */
    fun addCommonPageNavigationFlag(bundle: Bundle): Bundle = bundle.apply { putBoolean("isFromCommonPage", true) }

    fun addFragment(fragment: Fragment) = addFragment(fragment, true)

    /**
     * Same as addFragment above, but passes false to the core helper.
     */
    fun addFragmentWithOutBackStack(fragment: Fragment) = addFragment(fragment, false)

    open fun isBackIconVisible(): Boolean = false

    open fun provideScreenTitle(): String? = null

    override fun onPageResponseUpdated() {
    }

    override fun providePageBackground(): String? = null

    private inner class RowAdapter(private val rows: List<CommonPageModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_page_row, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView
            row.findViewById<TextView>(R.id.common_row_name)?.text = rows[position].name
            row.findViewById<CoreIconView>(R.id.common_row_icon)?.setIcon(rows[position].iconName, null, null)
            // The position is read when tapped, not when bound, so it follows later moves of the
            // row.
            row.setOnClickListener { onRecyclerViewItemClick(it, holder.bindingAdapterPosition) }
        }
    }
}
