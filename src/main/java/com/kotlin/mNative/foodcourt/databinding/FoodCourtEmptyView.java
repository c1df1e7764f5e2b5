/*
 * Abstract binding for the empty-state layout, exposing its text view and an errorColor variable
 * that the concrete class applies as the text color.
 */
package com.kotlin.mNative.foodcourt.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of food_court_empty_view (the layout names its class so). */
public abstract class FoodCourtEmptyView extends ViewDataBinding {
    public final TextView emptyTextView;
    protected Integer mErrorColor;

    protected FoodCourtEmptyView(Object bindingComponent, View root, int localFieldCount, TextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyTextView = emptyTextView;
    }

    public abstract void setErrorColor(Integer errorColor);
}
