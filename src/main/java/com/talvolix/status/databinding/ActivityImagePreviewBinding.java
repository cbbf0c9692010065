/*
 * Wraps an inflated image-preview layout and exposes its ad banner, toolbar, image and two buttons
 * as final fields. bind checks the root's tag before anything else. The constructor then maps the
 * views by id into slots, copies each slot into its field, clears the tag, records the binding on
 * the root and marks it dirty. Dirty tracking comes from NoVariableBinding.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.talvolix.status.R;

/**
 * Binding for activity_image_preview. The root is at slot 0, its views with ids at slots 1 to 5.
 */
public class ActivityImagePreviewBinding extends NoVariableBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.image_preview_toolbar, 2);
        sViewsWithIds.put(R.id.image_preview_touch_image_view, 3);
        sViewsWithIds.put(R.id.setwall, 4);
        sViewsWithIds.put(R.id.save, 5);
    }
    @NonNull
    public final AdView adView;
    @NonNull
    public final Toolbar imagePreviewToolbar;
    @NonNull
    public final ImageView imagePreviewTouchImageView;
    @NonNull
    public final Button setwall;
    @NonNull
    public final Button save;

    public ActivityImagePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Six slots: 0 holds the root and 1 to 5 come from the table. A table id that is absent
        // from the layout leaves its slot null, and the matching field then holds null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        // Runs only after mapping. With the plain tag gone, calling bind again on this root fails
        // checkTag with a null tag.
        root.setTag(null);
        this.adView = (AdView) bindings[1];
        this.imagePreviewToolbar = (Toolbar) bindings[2];
        this.imagePreviewTouchImageView = (ImageView) bindings[3];
        this.setwall = (Button) bindings[4];
        this.save = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ActivityImagePreviewBinding(bindingComponent, checkTag(view, "layout/activity_image_preview_0"));
    }
}
