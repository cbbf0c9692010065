/*
 * Binds a layout whose root is itself the recycler view. After bind validates the root's tag, the
 * constructor keeps the root as the only field, clears the tag and registers the binding on the
 * view.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_natural, whose root is the grid's recycler view.
 */
public class FragmentNaturalBinding extends NoVariableBinding {
    /**
     * The same object as the root view passed to the constructor.
     */
    @NonNull
    public final RecyclerView fragmentNaturalRecyclerView;

    public FragmentNaturalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.fragmentNaturalRecyclerView = (RecyclerView) root;
        this.fragmentNaturalRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static FragmentNaturalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new FragmentNaturalBinding(bindingComponent, checkTag(view, "layout/fragment_natural_0"));
    }
}
