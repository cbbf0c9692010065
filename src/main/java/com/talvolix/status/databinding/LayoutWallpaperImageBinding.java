/*
 * Binds the layout_wallpaper_image view tree. The constructor maps the root CardView and the image
 * view into fields, and the static inflate and bind methods build instances from a LayoutInflater
 * or from an existing view. Two variables, a WallpaperHandler and an image resource id, can be set
 * by id through setVariable or directly through their setters. Dirty flags record whether a rebind
 * is pending: invalidateAll sets them and executeBindings clears them, and neither view is changed
 * along the way.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvolix.status.BR;
import com.talvolix.status.R;
import com.talvolix.status.handler.WallpaperHandler;

public class LayoutWallpaperImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_image_view, 1);
    }
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView layoutImageView;
    @Nullable
    private WallpaperHandler mWallpaperHandler;
    @Nullable
    private int mImageResourceId;

    /**
     * Starts at -1, so the binding counts as dirty until the constructor's invalidateAll sets it
     * to 0x4.
     */
    private long mDirtyFlags = -1;

    public LayoutWallpaperImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
         super(bindingComponent, root, 0);
         // Collects 2 views from the tree: the root goes in slot 0 and the view with id
         // layout_image_view goes in slot 1, as sViewsWithIds places it.
         final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // Clears the layout tag string that bind checked, now that mapping is done.
        this.cardView.setTag(null);
        this.layoutImageView = (AppCompatImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, so hasPendingBindings reports true until executeBindings
                // next runs.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.wallpaperHandler == variableId) {
            setWallpaperHandler((WallpaperHandler) variable);
        }
        else if (BR.imageResourceId == variableId) {
            setImageResourceId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler only; this does not request a rebind.
     */
    public void setWallpaperHandler(@Nullable WallpaperHandler wallpaperHandler) {
        this.mWallpaperHandler = wallpaperHandler;
    }
    @Nullable
    public WallpaperHandler getWallpaperHandler() {
        return mWallpaperHandler;
    }
    public void setImageResourceId(int imageResourceId) {
        this.mImageResourceId = imageResourceId;
    }
    public int getImageResourceId() {
        return mImageResourceId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the same lock invalidateAll uses. An invalidate is
        // therefore either consumed by this pass or left for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutWallpaperImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWallpaperImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutWallpaperImageBinding>inflate(inflater, R.layout.layout_wallpaper_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutWallpaperImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWallpaperImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then sends the view
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_wallpaper_image, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutWallpaperImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWallpaperImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout, with a RuntimeException that
        // names the tag actually found.
        if (!"layout/layout_wallpaper_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWallpaperImageBinding(bindingComponent, view);
    }
}
