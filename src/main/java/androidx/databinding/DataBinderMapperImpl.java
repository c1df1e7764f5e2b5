/*
 * Maps layout resource ids to the binding classes that wrap their inflated views. The static block
 * fills two maps through add: one from layout id to a binding constructor, the other from the root
 * view's tag string back to the layout id. getDataBinder looks up the constructor for the
 * requested layout. It then checks that the root's tag resolves through getLayoutId to that same
 * layout, and only then builds the binding.
 */
package androidx.databinding;

import android.view.View;
import com.kotlin.mNative.foodcourt.R;
import com.kotlin.mNative.foodcourt.databinding.*;
import com.kotlin.mNative.hyperlocal.databinding.*;
import java.util.*;

/** Generated in a normal build; DataBindingUtil instantiates it. A new layout is one more add(...). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each entry is a binding class's constructor reference, taking the component and the inflated
     * root view.
     */
    private interface Factory { ViewDataBinding create(DataBindingComponent component, View root); }

    private static final Map<Integer, Factory> BINDINGS = new HashMap<>();
    /**
     * Keyed by tag text such as "layout/food_court_empty_view_0", so a root's tag can be turned
     * back into its layout id.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        add(R.layout.food_court_category_list_fragment, "food_court_category_list_fragment", FoodCourtCategoryListFragmentBindingImpl::new);
        add(R.layout.food_court_common_loading_error_view, "food_court_common_loading_error_view", FoodCourtLoadingBindingImpl::new);
        add(R.layout.food_court_empty_view, "food_court_empty_view", FoodCourtEmptyViewImpl::new);
        add(R.layout.food_court_store_schedule_item, "food_court_store_schedule_item", FoodCourtStoreScheduleItemBindingImpl::new);
        add(com.kotlin.mNative.hyperlocal.R.layout.hl_job_details_fragment, "hl_job_details_fragment", HLJobDetailsFragmentBindingImpl::new);
        add(com.kotlin.mNative.hyperlocal.R.layout.hl_progress_view, "hl_progress_view", HLProgressViewBinding::new);
    }

    private static void add(int layoutId, String name, Factory factory) {
        BINDINGS.put(layoutId, factory);
        // Each layout is registered under one tag only, with the "_0" suffix.
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = BINDINGS.get(layoutId);
        Object tag = view.getTag();
        // A layout id with no registered binding yields null rather than an exception.
        if (factory == null) return null;
        // A missing tag, or one that belongs to another layout (getLayoutId gives 0 for unknown
        // tags), is rejected before any binding is built.
        if (tag == null || getLayoutId(tag.toString()) != layoutId) throw new IllegalArgumentException("Invalid tag for layout " + layoutId + ": " + tag);
        return factory.create(component, view);
    }

    @Override // no merge layouts
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }

    @Override public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        // Null and unregistered tags both come back as 0.
        return layoutId == null ? 0 : layoutId;
    }

    @Override public String convertBrIdToString(int localId) { return null; }

    @Override public List<DataBinderMapper> collectDependencies() {
        // Chains to the base adapters' mapper, so its bindings are looked up as well.
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
