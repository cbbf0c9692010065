/*
 * Base for the view-only bindings. It passes zero observable fields to ViewDataBinding and refuses
 * every variable. It keeps one dirty flag that invalidateAll sets and executeBindings clears. Each
 * subclass's static bind validates the root's tag through checkTag before constructing.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * What the bindings of layouts without variables share: they only hold views, so there is
 * nothing to set, observe or execute.
 */
abstract class NoVariableBinding extends ViewDataBinding {
    /**
     * Starts as -1, with all bits set, so hasPendingBindings is already true before the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    NoVariableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    /**
     * Returns the view when its root tag names the layout, as each binding's bind checks it.
     */
    @NonNull
    static View checkTag(@NonNull View view, @NonNull String layoutTag) {
        // Comparing from the expected string copes with a null tag: equals(null) is false, so an
        // untagged view throws with a message ending in null.
        if (!layoutTag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return view;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is refused, since these layouts declare no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
