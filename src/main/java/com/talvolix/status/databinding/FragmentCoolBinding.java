/*
 * Binds a layout whose root view is itself the recycler view and exposes it as the only field.
 * bind checks the layout tag first. The constructor then casts the root, clears its tag and
 * records the binding on it, so no id lookup is needed.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_cool, whose root is the grid's recycler view.
 */
public class FragmentCoolBinding extends NoVariableBinding {
    @NonNull
    public final RecyclerView fragmentCoolRecyclerView;

    public FragmentCoolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Throws ClassCastException if the layout root is not a RecyclerView.
        this.fragmentCoolRecyclerView = (RecyclerView) root;
        this.fragmentCoolRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static FragmentCoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new FragmentCoolBinding(bindingComponent, checkTag(view, "layout/fragment_cool_0"));
    }
}
