/*
 * Binds a layout whose root is the recycler view, with no child views to map. bind validates the
 * root's tag. The constructor takes the root as the field, clears its tag and requests a first
 * rebind.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_god, whose root is the grid's recycler view.
 */
public class FragmentGodBinding extends NoVariableBinding {
    @NonNull
    public final RecyclerView fragmentGodRecyclerView;

    public FragmentGodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // A root of any other type ends construction with ClassCastException.
        this.fragmentGodRecyclerView = (RecyclerView) root;
        this.fragmentGodRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static FragmentGodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new FragmentGodBinding(bindingComponent, checkTag(view, "layout/fragment_god_0"));
    }
}
