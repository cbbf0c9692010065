/*
 * Robolectric tests of the image preview screen, each starting it the way a grid row does, with an
 * image_url extra. They cover the picture loading over a placeholder, the banner hidden offline
 * and the toast for missing extras. They also cover sharing through a written PNG, saving a JPEG
 * to the device folder with its error path, and the toolbar menu's store links and home button.
 */
package com.talvolix.status.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.talvolix.status.R;
import com.talvolix.status.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {
    /** lodingimage, the placeholder, is 48 pixels wide. */
    private static final int PLACEHOLDER_WIDTH = 48;

    /**
     * A fresh folder per test holds the PNGs the screen loads and is removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the preview as a grid row does. */
    private static ImagePreviewActivity preview(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("image_url", url);
        // setup drives the activity through create, start and resume, so its views and menu exist
        // on return.
        return Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
    }

    private static ImageView image(ImagePreviewActivity activity) {
        return activity.findViewById(R.id.image_preview_touch_image_view);
    }

    @Test
    public void showsTheImageFromItsUrlAndTheBannerOnlyOnline() throws Exception {
        String url = TestSupport.writePng(folder.newFile("a.png"), 40, 25);
        final ImagePreviewActivity activity = preview(url);
        // Right after setup the placeholder still shows, because the 40-pixel PNG hasn't loaded
        // yet.
        assertEquals(PLACEHOLDER_WIDTH, image(activity).getDrawable().getIntrinsicWidth());
        TestSupport.waitFor(() -> image(activity).getDrawable().getIntrinsicWidth() == 40);
        // No setOnline call preceded this screen, so the visible banner shows that the default
        // network state counts as online.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        TestSupport.setOnline(false);
        // A new screen built while offline leaves the banner gone.
        assertEquals(View.GONE, preview(url).findViewById(R.id.adView).getVisibility());

        // Built with no intent at all, so the image_url extra is missing.
        ImagePreviewActivity withoutExtras = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        assertEquals(withoutExtras.getString(R.string.image_preview_img_not_found),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWritesThePngAndOpensAChooserOnlyOnline() throws Exception {
        File shared = new File(Environment.getExternalStorageDirectory(), "shareimage/share.png");
        // Offline, the click only toasts and must not write the share file.
        TestSupport.setOnline(false);
        ImagePreviewActivity activity = preview(TestSupport.writePng(folder.newFile("b.png"), 20, 20));
        activity.findViewById(R.id.setwall).performClick();
        assertEquals("Please On Internet Connectioin", ShadowToast.getTextOfLatestToast());
        assertFalse(shared.exists());

        TestSupport.setOnline(true);
        activity.findViewById(R.id.setwall).performClick();
        // Online, the same click writes a non-empty PNG to that path.
        assertTrue(shared.length() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which carries the file URI and the listing text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.talvolix.status\n"));
    }

    @Test
    public void saveWritesAJpegUnderSdcardOrToastsTheError() throws Exception {
        ImagePreviewActivity activity = preview(TestSupport.writePng(folder.newFile("c.png"), 20, 20));
        File sdcard = new File("/sdcard");
        // The device's folder, which a build machine lacks.
        boolean madeSdcard = sdcard.mkdir();
        // The target folder: /sdcard plus the app's paath string.
        File dir = new File(sdcard, activity.getString(R.string.paath));
        try {
            // The error path runs only when the folder is absent. Where it already exists, only
            // the successful save is checked.
            if (!dir.exists()) {
                // A file where the folder goes: the folder can't be made.
                assertTrue(dir.createNewFile());
                activity.findViewById(R.id.save).performClick();
                assertEquals("Error during image saving", ShadowToast.getTextOfLatestToast());
                // Removing the blocking file lets the next click create the folder.
                assertTrue(dir.delete());
            }
            activity.findViewById(R.id.save).performClick();
            assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
            // A successful save also leaves the interstitial field set.
            assertNotNull(ReflectionHelpers.getField(activity, "interstitial"));
            // The media scanner shadow records each path the screen asks to scan, and the first
            // one is the saved file.
            String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
            // The saved file is named funny, then digits, then .jpg, inside the target folder.
            assertTrue(saved, saved.matches(dir.getPath() + "/funny\\d+\\.jpg"));
            assertTrue(new File(saved).length() > 0);
            // Deleted so that repeated runs don't pile up files under /sdcard.
            assertTrue(new File(saved).delete());
        } finally {
            // Removes the folder and /sdcard only when this test created /sdcard. Deleting a
            // non-empty folder just returns false.
            if (madeSdcard) {
                dir.delete();
                sdcard.delete();
            }
        }
    }

    @Test
    public void menuSharesTheAppOpensListingsAndGoesHome() throws Exception {
        // The image never loads; only the toolbar menu matters here.
        ImagePreviewActivity activity = preview("file:///none.png");
        Menu menu = ((Toolbar) activity.findViewById(R.id.image_preview_toolbar)).getMenu();
        // Shares opens a chooser around a plain-text send whose text ends with the listing link.
        menu.performIdentifierAction(R.id.Shares, 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.talvolix.status"));

        Set<String> listings = new HashSet<>();
        // Three items give three store listings, and collecting them in a set proves they are
        // distinct.
        for (int item : new int[] {R.id.newyear, R.id.flag, R.id.cat}) {
            menu.performIdentifierAction(item, 0);
            String listing = shadowOf(activity).getNextStartedActivity().getDataString();
            assertTrue(listing.startsWith("market://details?id="));
            listings.add(listing);
        }
        assertEquals(3, listings.size());
        menu.performIdentifierAction(R.id.more, 0);
        assertEquals("market://search?q=pub:ExampleDeveloper",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, an intent that nothing resolves throws
        // ActivityNotFoundException. The two clicks below must each end in a toast instead, and no
        // toast appeared earlier in this test.
        shadowOf(activity.getApplication()).checkActivities(true);
        menu.performIdentifierAction(R.id.cat, 0);
        menu.performIdentifierAction(R.id.more, 0);
        assertEquals(2, ShadowToast.shownToastCount());

        // The toolbar's home item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
