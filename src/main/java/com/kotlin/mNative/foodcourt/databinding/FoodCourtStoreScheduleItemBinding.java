/*
 * Declares the data-binding class for one store schedule row: a day-name and a timings TextView,
 * five abstract setters for text and style, and a static inflate for
 * food_court_store_schedule_item. The protected fields hold the values of the layout's variables.
 */
package com.kotlin.mNative.foodcourt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kotlin.mNative.foodcourt.R;

public abstract class FoodCourtStoreScheduleItemBinding extends ViewDataBinding {
    public final TextView dayNameTv;
    public final TextView storeTimings;

    protected String mContentTextSize, mPageFont, mDayNameText, mDayTiming;
    protected Integer mMenuTextColor;

    protected FoodCourtStoreScheduleItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView dayNameTv, TextView storeTimings) {
        super(bindingComponent, root, localFieldCount);
        this.dayNameTv = dayNameTv;
        this.storeTimings = storeTimings;
    }

    public abstract void setContentTextSize(String contentTextSize);
    public abstract void setPageFont(String pageFont);
    public abstract void setDayNameText(String dayNameText);
    public abstract void setMenuTextColor(Integer menuTextColor);
    public abstract void setDayTiming(String dayTiming);

    /**
     * attachToRoot true adds the row to root at once; recycler rows pass false, because the list
     * attaches them itself.
     */
    public static FoodCourtStoreScheduleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.food_court_store_schedule_item, root, attachToRoot);
    }
}
