/*
 * Binds a layout whose single view of interest is its root, a recycler view. bind validates the
 * root's tag, and the constructor keeps that root as the field without any id mapping, then
 * registers itself on it.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_flower, whose root is the grid's recycler view.
 */
public class FragmentFlowerBinding extends NoVariableBinding {
    @NonNull
    public final RecyclerView fragmentFlowerRecyclerView;

    public FragmentFlowerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.fragmentFlowerRecyclerView = (RecyclerView) root;
        // Clears the same tag that checkTag read, so this view can't pass bind a second time.
        this.fragmentFlowerRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static FragmentFlowerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new FragmentFlowerBinding(bindingComponent, checkTag(view, "layout/fragment_flower_0"));
    }
}
