/*
 * Tracks pending work in a bit mask, with 0x1 for errorColor and 0x2 for a full refresh, and on
 * execution paints emptyTextView with the stored color. setErrorColor and invalidateAll set bits
 * and request a rebind.
 */
package com.kotlin.mNative.foodcourt.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivenia.core.bindingadapter.CoreBindingAdapter;

public class FoodCourtEmptyViewImpl extends FoodCourtEmptyView {
    static final int ERROR_COLOR = 7602236; // variable id of errorColor
    private long mDirtyFlags = -1L; // 0x1: errorColor, 0x2: everything

    public FoodCourtEmptyViewImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FoodCourtEmptyViewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        root.setTag(null);
        emptyTextView.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass applies mErrorColor even when it is still null.
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (variableId != ERROR_COLOR) return false;
        setErrorColor((Integer) variable);
        return true;
    }

    @Override public void setErrorColor(Integer errorColor) {
        mErrorColor = errorColor;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(ERROR_COLOR);
        super.requestRebind();
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the mask in one locked step means a setter that runs during
        // execution leaves its bit for the next pass.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 0x3L) != 0) CoreBindingAdapter.setTextColor(emptyTextView, mErrorColor, null, null, null);
    }
}
