/*
 * Robolectric tests of WallpaperHandler. A wallpaper click with a drawable resource id must start
 * ImagePreviewActivity, and that activity, built from the started intent, must then show the same
 * drawable. setImageResource must put that drawable on an AppCompatImageView.
 */
package com.talvolix.status.handler;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import com.talvolix.status.R;
import com.talvolix.status.TestSupport;
import com.talvolix.status.activities.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHandlerTest {
    /**
     * A framework drawable, so the tests need no resource of the app's own.
     */
    private static final int DRAWABLE = android.R.drawable.star_big_on;

    @Test
    public void wallpaperClickOpensThePreviewOfItsDrawable() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new WallpaperHandler().onWallpaperClick(new View(host), DRAWABLE);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());

        // The intent the click started is fed into a real ImagePreviewActivity, so the whole trip
        // from click to shown image is checked.
        final ImagePreviewActivity preview =
                Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        final int width = preview.getDrawable(DRAWABLE).getIntrinsicWidth();
        final ImageView image = preview.findViewById(R.id.image_preview_touch_image_view);
        // Widths are compared because the preview's image view may hold a different Drawable
        // object once it has loaded the same resource.
        TestSupport.waitFor(() -> image.getDrawable().getIntrinsicWidth() == width);
    }

    @Test
    public void setImageResourceShowsTheDrawable() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppCompatImageView image = new AppCompatImageView(host);
        WallpaperHandler.setImageResource(image, DRAWABLE);
        // Each getDrawable call gives a new Drawable object, so sameness is checked through their
        // shared ConstantState.
        assertSame(host.getDrawable(DRAWABLE).getConstantState(), image.getDrawable().getConstantState());
    }
}
