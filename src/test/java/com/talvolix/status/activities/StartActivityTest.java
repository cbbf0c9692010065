/*
 * Robolectric tests of the launch screen, reached the way the system reaches it, through the
 * package's launch intent from the manifest. They check its buttons, tiles and ad views online and
 * offline, and the storage permission gate before the main screen. They also check the store links
 * with their exact flags and the toast shown when no store app can open them.
 */
package com.talvolix.status.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.talvolix.status.R;
import com.talvolix.status.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The exact flag set that store intents carry. The tests compare with equals, so any extra
     * flag fails them.
     */
    private static final int STORE_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY
            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    /** Starts the launcher activity that the manifest names, as Android does. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the test breaks if another activity becomes the launcher.
        // The class is then loaded by name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** The start: the launch screen comes up from the manifest, online and offline. */
    @Test
    public void launcherShowsLaunchScreen() throws Exception {
        // Runs the same checks twice, once per network state, each time on a freshly launched
        // screen.
        for (boolean online : new boolean[] {true, false}) {
            TestSupport.setOnline(online);
            Activity activity = launch();
            assertTrue(activity instanceof StartActivity);
            for (int id : new int[] {R.id.start, R.id.rate, R.id.more, R.id.ad1, R.id.ad10, R.id.ne10}) {
                assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            }
            // The ne1 view already has an animation attached after setup.
            assertNotNull(activity.findViewById(R.id.ne1).getAnimation());
            // The two ad slots use different ad view classes.
            assertTrue(activity.findViewById(R.id.adView) instanceof NativeExpressAdView);
            assertTrue(activity.findViewById(R.id.adView01) instanceof AdView);
        }
    }

    @Test
    public void startAsksForStorageThenOpensMainScreen() throws Exception {
        Activity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        // Without the permission, the click only requests it, with request code 123, and opens
        // nothing else.
        activity.findViewById(R.id.start).performClick();
        assertEquals(123, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadow.getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity with this action. The
        // queue must then be empty, so the main screen was not opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        // Once the permission is granted, the same click opens MainActivity and sets the
        // interstitial field.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertNotNull(ReflectionHelpers.getField(activity, "interstitial"));
    }

    @Test
    public void rateAndMoreOpenTheStore() throws Exception {
        Activity activity = launch();
        // Rate opens the app's own listing, and More opens a publisher search.
        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.talvolix.status"), rate.getData());
        assertEquals(STORE_FLAGS, rate.getFlags());
        activity.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse("market://search?q=pub:ExampleDeveloper"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void storeLinksWithoutAStoreAppToastInsteadOfCrashing() throws Exception {
        Activity activity = launch();
        // From here on, an intent that no installed activity resolves throws
        // ActivityNotFoundException, so each of the three clicks must end in a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int id : new int[] {R.id.rate, R.id.more, R.id.ad1}) {
            activity.findViewById(id).performClick();
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPromoTileOpensItsOwnListing() throws Exception {
        Activity activity = launch();
        // All ten promo tiles; each must start a VIEW intent to a market listing.
        int[] tiles = {R.id.ad1, R.id.ad2, R.id.ad3, R.id.ad4, R.id.ad5,
                R.id.ad6, R.id.ad7, R.id.ad8, R.id.ad9, R.id.ad10};
        Set<Uri> listings = new HashSet<>();
        for (int tile : tiles) {
            activity.findViewById(tile).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(STORE_FLAGS, intent.getFlags());
            assertTrue(intent.getDataString().startsWith("market://details?id="));
            listings.add(intent.getData());
        }
        // Ten distinct URIs in the set mean no two tiles share a listing.
        assertEquals(tiles.length, listings.size());
    }
}
