/*
 * Checks how DataBindingUtil ties the app's layouts to their binding classes. Each inflated root
 * binds to its own class, and a root whose tag names an unknown layout version is refused. BR ids
 * convert to names, and the wallpaper row's binding accepts its two variables and returns them
 * from its getters.
 */
package com.talvolix.status.databinding;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.talvolix.status.BR;
import com.talvolix.status.R;
import com.talvolix.status.handler.WallpaperHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void layoutsBindToTheirClassesAndBrIdsToNames() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Nine layouts, each paired with the class that DataBindingUtil.bind is expected to
        // return.
        Object[][] layouts = {
                {R.layout.activity_main, ActivityMainBinding.class},
                {R.layout.activity_image_preview, ActivityImagePreviewBinding.class},
                {R.layout.fragment_cool, FragmentCoolBinding.class},
                {R.layout.fragment_flower, FragmentFlowerBinding.class},
                {R.layout.fragment_god, FragmentGodBinding.class},
                {R.layout.fragment_love, FragmentLoveBinding.class},
                {R.layout.fragment_natural, FragmentNaturalBinding.class},
                {R.layout.fragment_romantic, FragmentRomanticBinding.class},
                {R.layout.layout_wallpaper_image, LayoutWallpaperImageBinding.class},
        };
        for (Object[] layout : layouts) {
            // bind finds the layout from the root's tag.
            View root = inflater.inflate((Integer) layout[0], null);
            // Compares exact classes, so a subclass or a different binding for the layout fails.
            assertEquals(layout[1], DataBindingUtil.bind(root).getClass());
        }

        View wrongTag = inflater.inflate(R.layout.fragment_god, null);
        // The same layout name with suffix _1 instead of _0. No layout matches this tag, so bind
        // must throw IllegalArgumentException.
        wrongTag.setTag("layout/fragment_god_1");
        try {
            DataBindingUtil.bind(wrongTag);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        assertEquals("imageResourceId", DataBindingUtil.convertBrIdToString(BR.imageResourceId));
        assertEquals("wallpaperHandler", DataBindingUtil.convertBrIdToString(BR.wallpaperHandler));
        // Id 3 belongs to no variable, so no name comes back.
        assertNull(DataBindingUtil.convertBrIdToString(3));

        LayoutWallpaperImageBinding row = DataBindingUtil.inflate(inflater, R.layout.layout_wallpaper_image, null, false);
        WallpaperHandler handler = new WallpaperHandler();
        // setVariable returns true for the two ids the row declares and false for BR._all, which
        // it doesn't declare.
        assertTrue(row.setVariable(BR.wallpaperHandler, handler));
        assertTrue(row.setVariable(BR.imageResourceId, R.drawable.lodingimage));
        assertFalse(row.setVariable(BR._all, handler));
        // The getters return exactly what setVariable stored: the same handler object and the same
        // resource id.
        assertSame(handler, row.getWallpaperHandler());
        assertEquals(R.drawable.lodingimage, row.getImageResourceId());
    }
}
