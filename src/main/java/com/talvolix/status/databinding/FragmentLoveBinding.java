/*
 * Binds a layout whose root is the recycler view. bind rejects a root whose tag doesn't name this
 * layout. The constructor stores the root as the field, clears its tag and stores the binding on
 * it.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_love, whose root is the grid's recycler view.
 */
public class FragmentLoveBinding extends NoVariableBinding {
    @NonNull
    public final RecyclerView fragmentLoveRecyclerView;

    public FragmentLoveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.fragmentLoveRecyclerView = (RecyclerView) root;
        this.fragmentLoveRecyclerView.setTag(null);
        // Stores the binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static FragmentLoveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new FragmentLoveBinding(bindingComponent, checkTag(view, "layout/fragment_love_0"));
    }
}
