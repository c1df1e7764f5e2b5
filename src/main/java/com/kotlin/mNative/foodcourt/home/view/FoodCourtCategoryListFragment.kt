/*
 * Builds the category list screen from its binding, pushing the page's style colors, size and font
 * plus a fixed search hint and icon into the binding's variables, then shows the empty view. The
 * title comes from the host page's pageNewid.
 */
package com.kotlin.mNative.foodcourt.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivenia.core.extensions.getColor
import com.kotlin.mNative.foodcourt.base.FoodCourtBaseFragment
import com.kotlin.mNative.foodcourt.databinding.FoodCourtCategoryListFragmentBinding

/** The food court's start screen: the search row in the page's style over the category list. */
class FoodCourtCategoryListFragment : FoodCourtBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A page response without styleAndNavigation leaves style null, so every style setter
        // receives null.
        val style = providePageResponse().styleAndNavigation
        return FoodCourtCategoryListFragmentBinding.inflate(inflater, container, false).apply {
            // A missing color string skips getColor and passes null.
            setContentTextColor(style?.contentTextColor?.getColor())
            setContentTextSize(style?.contentTextSize)
            setContentFont(style?.contentFont)
            setIconColor(style?.iconColor?.getColor())
            setBorderColor(style?.borderColor?.getColor())
            setSearchPlaceHolder(SEARCH_PLACEHOLDER)
            setSearchIconCode(SEARCH_ICON)
            // The project loads no categories, so the list stays empty.
            emptyView.root.visibility = View.VISIBLE
        }.root
    }

    override fun provideScreenTitle() = deeplinkActivity()?.providePage()?.pageNewid

    override fun onPageResponseUpdated() {
    }

    companion object {
        const val SEARCH_PLACEHOLDER = "Search"
        const val SEARCH_ICON = "\u2315"
    }
}
