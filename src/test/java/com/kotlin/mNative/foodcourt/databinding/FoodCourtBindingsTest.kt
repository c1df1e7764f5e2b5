/*
 * Inflates two generated data bindings directly, sets their variables, runs executePendingBindings
 * and checks the views they style. No fragment or activity is created, so only the layout
 * expressions and binding adapters run. Text sizes are passed as strings of sp values and
 * compared, within 0.01, with the pixel size for the test display.
 */
package com.kotlin.mNative.foodcourt.databinding

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.kotlin.mNative.foodcourt.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FoodCourtBindingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    /**
     * Converts sp to pixels with the display metrics, the same conversion TextView applies to
     * sizes given in sp.
     */
    private fun sp(size: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.resources.displayMetrics)

    @Test
    fun categoryListBindsSearchRowAndIncludes() {
        val binding = FoodCourtCategoryListFragmentBinding.inflate(inflater, null, false)
        binding.setSearchPlaceHolder("Search")
        binding.setContentTextColor(Color.RED)
        binding.setContentFont("serif")
        binding.setContentTextSize("18")
        // setVariable returns true only for an id the layout declares as a variable; the schedule
        // test shows false for one it does not.
        assertTrue(binding.setVariable(7602328, "S"))
        binding.setIconColor(Color.BLUE)
        binding.setBorderColor(Color.GREEN)
        // Nothing reaches the views until executePendingBindings runs the bindings on this thread.
        binding.executePendingBindings()

        val field = binding.searchFieldView
        // Hint and cursor use the content color at alpha 153 of 255, that is 60%, so red becomes
        // argb(153, 255, 0, 0).
        val faded = Color.argb(153, 255, 0, 0)
        assertEquals("Search", field.hint)
        assertEquals(Color.RED, field.currentTextColor)
        assertEquals(faded, field.currentHintTextColor)
        assertEquals(faded, (field.textCursorDrawable as GradientDrawable).color?.defaultColor)
        assertEquals(Typeface.create("serif", Typeface.NORMAL), field.typeface)
        // The content size "18" becomes 18 sp on both the field and the icon.
        assertEquals(sp(18f), field.textSize, 0.01f)
        val icon = binding.searchIconView
        assertEquals("S", icon.text.toString())
        assertEquals(Color.BLUE, icon.currentTextColor)
        assertEquals(sp(18f), icon.textSize, 0.01f)
        val border = shadowOf(binding.searchContainerView.background as GradientDrawable)
        assertEquals(Color.GREEN, border.strokeColor)
        // The border color appears as the search container's stroke, and a width greater than zero
        // shows the stroke is drawn.
        assertTrue(border.strokeWidth > 0)

        assertEquals(R.id.category_list_view, binding.categoryListView.id)
        // Included layouts keep their own bindings, found again from their root views; the empty
        // view takes the icon color.
        assertSame(binding.loadingView, DataBindingUtil.getBinding(binding.loadingView.root))
        assertSame(binding.emptyView, DataBindingUtil.getBinding(binding.emptyView.root))
        assertEquals(Color.BLUE, binding.emptyView.emptyTextView.currentTextColor)
    }

    @Test
    fun scheduleRowShowsStyledDayAndTiming() {
        val binding = FoodCourtStoreScheduleItemBinding.inflate(inflater, null, false)
        // The day name is given as HTML: the bold tag becomes a single bold StyleSpan and is
        // removed from the text.
        binding.setDayNameText("<b>Monday</b>")
        binding.setDayTiming("9 AM - 5 PM")
        binding.setMenuTextColor(Color.MAGENTA)
        binding.setPageFont("monospace")
        assertTrue(binding.setVariable(28, "12"))
        // An id the layout does not declare returns false and sets nothing.
        assertFalse(binding.setVariable(1, "12"))
        binding.executePendingBindings()

        val day = binding.dayNameTv.text as Spanned
        assertEquals("Monday", day.toString())
        assertEquals(Typeface.BOLD, day.getSpans(0, day.length, StyleSpan::class.java).single().style)
        assertEquals("9 AM - 5 PM", binding.storeTimings.text.toString())
        // Color, font and size apply to both the day and the timing views.
        for (view in listOf(binding.dayNameTv, binding.storeTimings)) {
            assertEquals(Color.MAGENTA, view.currentTextColor)
            assertEquals(Typeface.create("monospace", Typeface.NORMAL), view.typeface)
            assertEquals(sp(12f), view.textSize, 0.01f)
        }
    }
}
