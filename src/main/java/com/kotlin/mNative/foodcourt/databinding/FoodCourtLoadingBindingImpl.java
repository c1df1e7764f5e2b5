/*
 * Concrete binding for the loading layout: it clears the root's tag and records itself as the
 * root's binding, and every binding hook does nothing and reports no pending work.
 */
package com.kotlin.mNative.foodcourt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** No variables and no bound views: nothing to rebind. */
public class FoodCourtLoadingBindingImpl extends FoodCourtLoadingBinding {
    public FoodCourtLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public void invalidateAll() {}

    @Override public boolean hasPendingBindings() { return false; }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {}
}
