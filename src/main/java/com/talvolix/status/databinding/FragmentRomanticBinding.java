/*
 * Binds a layout whose root is the recycler view. bind validates its tag, and the constructor
 * adopts the root as the field, clears the tag, records the binding and schedules a first pass.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_romantic, whose root is the grid's recycler view.
 */
public class FragmentRomanticBinding extends NoVariableBinding {
    @NonNull
    public final RecyclerView fragmentRomanticRecyclerView;

    public FragmentRomanticBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.fragmentRomanticRecyclerView = (RecyclerView) root;
        this.fragmentRomanticRecyclerView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind. With no variables, executeBindings only
        // clears the flag again.
        invalidateAll();
    }
    @NonNull
    public static FragmentRomanticBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new FragmentRomanticBinding(bindingComponent, checkTag(view, "layout/fragment_romantic_0"));
    }
}
