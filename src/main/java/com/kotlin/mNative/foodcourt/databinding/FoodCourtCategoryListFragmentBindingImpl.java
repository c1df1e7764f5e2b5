/*
 * Binds a category-list screen: a search bar (container, text field, icon), a list view, and two
 * included child bindings for the loading/error and empty states. Each setter stores its value,
 * sets its own dirty bit under the object lock, notifies property observers and asks for a rebind.
 * executeBindings takes and clears the pending bits, then reapplies only the view updates whose
 * mask overlaps them, and last runs the two child bindings. Bit 0x200 is set by invalidateAll and
 * is part of every mask, so a full invalidation reapplies every update.
 */
package com.kotlin.mNative.foodcourt.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.mNative.foodcourt.R;

public class FoodCourtCategoryListFragmentBindingImpl extends FoodCourtCategoryListFragmentBinding  {

    /**
     * Slot 0 (the root) includes two layouts, bound into slots 4 and 5; the array holds 7 slots in
     * all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"food_court_common_loading_error_view", "food_court_empty_view"},
            new int[]{4, 5},
            new int[]{R.layout.food_court_common_loading_error_view,
                R.layout.food_court_empty_view});
        // The list view carries an id but no binding expression, so it gets its own slot, 6,
        // instead of an include.
        sViewsWithIds =
                new android.util.SparseIntArray();
        sViewsWithIds.put(com.kotlin.mNative.foodcourt.R.id.category_list_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills a 7-slot array indexed as the static tables
     * above describe.
     */
    public FoodCourtCategoryListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FoodCourtCategoryListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two included bindings, which onFieldChange
        // later sees as ids 0 and 1. The slot casts must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.kotlin.mNative.foodcourt.databinding.FoodCourtEmptyView) bindings[5]
            , (com.kotlin.mNative.foodcourt.databinding.FoodCourtLoadingBinding) bindings[4]
            , (LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.brivenia.core.views.CoreIconView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.searchContainerView.setTag(null);
        this.searchFieldView.setTag(null);
        this.searchIconView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by 0x200 alone,
                // which still matches every mask in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, so they also fully rebind on the next pass.
        loadingView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (7602328 == variableId) {
            setSearchIconCode((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setContentTextSize((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setContentFont((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setIconColor((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setBorderColor((java.lang.Integer) variable);
        }
        else if (7602391 == variableId) {
            setSearchPlaceHolder((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setContentTextColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchIconCode(@Nullable java.lang.String SearchIconCode) {
        this.mSearchIconCode = SearchIconCode;
        // The lock guards mDirtyFlags, which executeBindings reads and resets under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7602328);
        super.requestRebind();
    }
    @Override
    public void setContentTextSize(@Nullable java.lang.String ContentTextSize) {
        this.mContentTextSize = ContentTextSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setContentFont(@Nullable java.lang.String ContentFont) {
        this.mContentFont = ContentFont;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIconColor(@Nullable java.lang.Integer IconColor) {
        this.mIconColor = IconColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setBorderColor(@Nullable java.lang.Integer BorderColor) {
        this.mBorderColor = BorderColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSearchPlaceHolder(@Nullable java.lang.String SearchPlaceHolder) {
        this.mSearchPlaceHolder = SearchPlaceHolder;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7602391);
        super.requestRebind();
    }
    @Override
    public void setContentTextColor(@Nullable java.lang.Integer ContentTextColor) {
        this.mContentTextColor = ContentTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((com.kotlin.mNative.foodcourt.databinding.FoodCourtLoadingBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((com.kotlin.mNative.foodcourt.databinding.FoodCourtEmptyView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(com.kotlin.mNative.foodcourt.databinding.FoodCourtLoadingBinding LoadingView, int fieldId) {
        // Only fieldId 0, a change to the whole child object, marks this binding dirty; any other
        // property id returns false and is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(com.kotlin.mNative.foodcourt.databinding.FoodCourtEmptyView EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a setter that runs during this
        // pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchIconCode = mSearchIconCode;
        java.lang.String contentTextSize = mContentTextSize;
        java.lang.String contentFont = mContentFont;
        java.lang.Integer iconColor = mIconColor;
        java.lang.Integer borderColor = mBorderColor;
        java.lang.String searchPlaceHolder = mSearchPlaceHolder;
        java.lang.Integer contentTextColor = mContentTextColor;
        // Example: setIconColor sets 0x20; 0x20 & 0x220 is nonzero, so the error colour is set
        // here, and 0x20 & 0x22c is also nonzero, so the icon view below is redone too.
        if ((dirtyFlags & 0x220L) != 0) {
            this.emptyView.setErrorColor(iconColor);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            com.brivenia.core.bindingadapter.CoreBindingAdapter.setRoundCornerViewWithBorder(this.searchContainerView, borderColor, null, null, 0.5f, null);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.searchFieldView.setHint(searchPlaceHolder);
        }
        // One bit, 0x100, drives the cursor, hint and text colours together; the first two are
        // passed 0.6f while the text colour is not.
        if ((dirtyFlags & 0x300L) != 0) {
            com.brivenia.core.bindingadapter.CoreBindingAdapter.setEditTextCursorColor(this.searchFieldView, contentTextColor, 0.6f);
            com.brivenia.core.bindingadapter.CoreBindingAdapter.setHintColor(this.searchFieldView, contentTextColor, 0.6f);
            com.brivenia.core.bindingadapter.CoreBindingAdapter.setTextColor(this.searchFieldView, contentTextColor, null, null, null);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            com.brivenia.core.bindingadapter.CoreBindingAdapter.setCoreFont(this.searchFieldView, contentFont, null, null);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            com.brivenia.core.bindingadapter.CoreBindingAdapter.setCoreContentTextSize(this.searchFieldView, contentTextSize, null);
        }
        // 0x22c is 0x200 | 0x20 | 0x8 | 0x4, so the icon is set up again when its code, the
        // content text size or the icon colour changes, since the adapter takes all three at once.
        if ((dirtyFlags & 0x22cL) != 0) {
            com.brivenia.core.bindingadapter.CoreBindingAdapter.setUpCoreIconView(this.searchIconView, searchIconCode, contentTextSize, null, iconColor, null, null);
        }
        // Children are bound after this layout's own views, each only if it has pending work.
        executeBindingsOn(loadingView);
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): searchIconCode
        flag 3 (0x8L): contentTextSize
        flag 4 (0x10L): contentFont
        flag 5 (0x20L): iconColor
        flag 6 (0x40L): borderColor
        flag 7 (0x80L): searchPlaceHolder
        flag 8 (0x100L): contentTextColor
        flag 9 (0x200L): null
    flag mapping end*/
}
