/*
 * Supplies a data-binding adapter that loads a drawable resource id into an image view, and a
 * click handler that opens ImagePreviewActivity with that same id as an extra.
 */
package com.talvolix.status.handler;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.talvolix.status.activities.ImagePreviewActivity;

public class WallpaperHandler {

    /**
     * Lets layouts bind app:srcCompat to an int resource id rather than a drawable.
     */
    @BindingAdapter(value = "app:srcCompat")
    public static void setImageResource(AppCompatImageView imageView, int imageResourceId) {
        imageView.setImageResource(imageResourceId);
    }

    public void onWallpaperClick(final View v, final int imageResourceId) {
        Context ctx = v.getContext();
        Intent intent = new Intent(ctx, ImagePreviewActivity.class);
        // The preview reads this key as an int as well as a URL string.
        intent.putExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL, imageResourceId);
        // The view's context may not be an Activity, and starting an activity from a non-Activity
        // context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
