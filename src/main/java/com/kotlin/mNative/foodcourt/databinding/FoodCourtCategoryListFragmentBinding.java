/*
 * Declares the data-binding class for food_court_category_list_fragment: its views as public final
 * fields, seven style variables behind abstract setters, and a static inflate. The empty and
 * loading parts are nested bindings, registered in the constructor so they are executed along with
 * this one. Instances come from inflate, which lets DataBindingUtil choose the concrete class for
 * the layout.
 */
package com.kotlin.mNative.foodcourt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivenia.core.views.CoreIconView;
import com.kotlin.mNative.foodcourt.R;

public abstract class FoodCourtCategoryListFragmentBinding extends ViewDataBinding {
    public final RecyclerView categoryListView;
    public final FoodCourtEmptyView emptyView;
    public final FoodCourtLoadingBinding loadingView;
    public final LinearLayout searchContainerView;
    public final EditText searchFieldView;
    public final CoreIconView searchIconView;

    /**
     * Colors are Integer, not int, so they can be null, as when FoodCourtCategoryListFragment
     * passes an absent style color.
     */
    protected String mSearchIconCode, mContentTextSize, mContentFont, mSearchPlaceHolder;
    protected Integer mIconColor, mBorderColor, mContentTextColor;

    protected FoodCourtCategoryListFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView categoryListView,
            FoodCourtEmptyView emptyView, FoodCourtLoadingBinding loadingView, LinearLayout searchContainerView,
            EditText searchFieldView, CoreIconView searchIconView) {
        super(bindingComponent, root, localFieldCount);
        this.categoryListView = categoryListView;
        this.emptyView = emptyView;
        // Registers the nested binding so executing this binding also executes the empty view's.
        setContainedBinding(emptyView);
        this.loadingView = loadingView;
        setContainedBinding(loadingView);
        this.searchContainerView = searchContainerView;
        this.searchFieldView = searchFieldView;
        this.searchIconView = searchIconView;
    }

    public abstract void setSearchIconCode(String searchIconCode);
    public abstract void setContentTextSize(String contentTextSize);
    public abstract void setContentFont(String contentFont);
    public abstract void setIconColor(Integer iconColor);
    public abstract void setBorderColor(Integer borderColor);
    public abstract void setSearchPlaceHolder(String searchPlaceHolder);
    public abstract void setContentTextColor(Integer contentTextColor);

    public static FoodCourtCategoryListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the root itself, as the fragment does by
        // returning it.
        return DataBindingUtil.inflate(inflater, R.layout.food_court_category_list_fragment, root, attachToRoot);
    }
}
