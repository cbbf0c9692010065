/*
 * Wraps an inflated main-screen layout and exposes its toolbar, tab strip and page container as
 * final fields. bind accepts a view only when its tag names this layout. The constructor maps
 * views by id into slots, fills the fields, clears the tag, records the binding on the root and
 * requests a first rebind.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.talvolix.status.R;

/**
 * Binding for activity_main. The root is at slot 0, the toolbar, tabs and pager at slots 1 to 3.
 */
public class ActivityMainBinding extends NoVariableBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_toolbar, 1);
        sViewsWithIds.put(R.id.activity_main_tab_layout, 2);
        sViewsWithIds.put(R.id.activity_main_container, 3);
    }
    @NonNull
    public final Toolbar activityMainToolbar;
    @NonNull
    public final TabLayout activityMainTabLayout;
    @NonNull
    public final ViewPager activityMainContainer;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Four slots: the root at 0 plus the three table entries. The casts below throw if a
        // mapped view has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        root.setTag(null);
        this.activityMainToolbar = (Toolbar) bindings[1];
        this.activityMainTabLayout = (TabLayout) bindings[2];
        this.activityMainContainer = (ViewPager) bindings[3];
        setRootTag(root);
        // Leaves the binding dirty until the scheduled executeBindings clears the flag.
        invalidateAll();
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ActivityMainBinding(bindingComponent, checkTag(view, "layout/activity_main_0"));
    }
}
