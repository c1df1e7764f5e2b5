package com.kotlin.mNative.foodcourt.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of food_court_common_loading_error_view (the layout names its class so); no variables. */
public abstract class FoodCourtLoadingBinding extends ViewDataBinding {
    /**
     * No variables: the class only wraps the included layout's root.
     */
    protected FoodCourtLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
