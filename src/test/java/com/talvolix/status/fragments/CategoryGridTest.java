/*
 * Robolectric tests of FlowerFragment's image grid. Each test builds a bare AppCompatActivity,
 * loads a JSON tree as the database, adds the fragment and takes the RecyclerView that is the
 * fragment's view. The tests check four things: the grid shows only the flower node's children,
 * three to a row and in the database's key order; a missing node or unreadable JSON leaves the
 * grid empty; removing the fragment before its queued data arrives changes nothing; and a tap
 * opens ImagePreviewActivity with the image's URL, but only when online. The TemporaryFolder rule
 * holds the database file and the PNGs for each test.
 */
package com.talvolix.status.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.talvolix.status.R;
import com.talvolix.status.TestSupport;
import com.talvolix.status.activities.ImagePreviewActivity;
import com.talvolix.status.model.ImageModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** FlowerFragment is in no tab: it is shown here in a plain activity that adds it. */
    private AppCompatActivity showFlowers(String json) throws Exception {
        // The database must be in place before commitNow below, because the Query stub reads the
        // file when a listener is added, not when the data is later handed over.
        TestSupport.useDatabase(folder.newFile(), json);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        // The container gets android.R.id.list so that the fragment can be added into it here and
        // found again by that id in grid() and in the removal test.
        content.setId(android.R.id.list);
        activity.setContentView(content);
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        // Data from the database is only posted to the main looper, so it arrives once the looper
        // is idled or waited on.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.list, new FlowerFragment()).commitNow();
        return activity;
    }

    private static RecyclerView grid(AppCompatActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.list);
        // The cast holds only while the fragment's root view is the RecyclerView itself.
        return (RecyclerView) fragment.getView();
    }

    @Test
    public void gridShowsTheNodeInKeyOrderThreeToARow() throws Exception {
        // The keys 9, 10 and a test the key order: integer keys come first by value, so 9 before
        // 10, then the string a. A plain string sort would give 10, 9, a. The cool node is there
        // to show that only flower is read, so the count stays 3.
        final String nine = TestSupport.writePng(folder.newFile("9.png"), 30, 20);
        String ten = TestSupport.writePng(folder.newFile("10.png"), 30, 20);
        String a = TestSupport.writePng(folder.newFile("a.png"), 30, 20);
        AppCompatActivity activity = showFlowers("{\"flower\": {\"a\": {\"imageUrl\": \"" + a + "\"},"
                + " \"10\": {\"imageUrl\": \"" + ten + "\"}, \"9\": {\"imageUrl\": \"" + nine + "\"}},"
                + " \"cool\": {\"x\": {\"imageUrl\": \"" + a + "\"}}}");
        final RecyclerView grid = grid(activity);
        // Waiting on the first image's width of 30, and not just on three children, makes the test
        // wait until the picture has actually loaded into the view.
        TestSupport.waitFor(() -> grid.getChildCount() == 3
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.layout_image_view)).getDrawable()
                        .getIntrinsicWidth() == 30);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        FirebaseRecyclerAdapter<?, ?> adapter = (FirebaseRecyclerAdapter<?, ?>) grid.getAdapter();
        assertEquals(nine, ((ImageModel) adapter.getItem(0)).getImageUrl());
        assertEquals(ten, ((ImageModel) adapter.getItem(1)).getImageUrl());
        assertEquals(a, ((ImageModel) adapter.getItem(2)).getImageUrl());
    }

    @Test
    public void absentNodeOrUnreadableDatabaseGivesAnEmptyGrid() throws Exception {
        // The first tree has no flower node, so the query reads a null node with no children. The
        // second cannot be parsed, so the stub answers with a DatabaseError. Both ways, the
        // adapter must hold no items.
        for (String json : new String[] {"{\"cool\": {\"x\": {\"imageUrl\": \"file:///x.png\"}}}", "{not json"}) {
            RecyclerView grid = grid(showFlowers(json));
            // Idling runs the posted deliveries, so the count is checked after any data could have
            // come, not before.
            shadowOf(getMainLooper()).idle();
            assertEquals(0, grid.getAdapter().getItemCount());
        }
    }

    /** The grid's view goes before the data comes: neither of its listeners may still change it. */
    @Test
    public void aDestroyedGridTakesNoMoreChanges() throws Exception {
        AppCompatActivity activity = showFlowers("{\"flower\": {\"rose\": {\"imageUrl\": \"file:///rose.png\"}}}");
        RecyclerView grid = grid(activity);
        // A one-element array lets the anonymous observer change the counter, since a captured
        // local must be effectively final.
        final int[] changes = {0};
        // Both onChanged and onItemRangeInserted are counted, so an added rose would show up
        // whichever notification the adapter sends.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changes[0]++;
            }
        });
        // The fragment is removed before the looper is idled, so deliveries the stub has already
        // posted only run afterwards. They must find their listeners gone and do nothing, or the
        // rose child would raise the count.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentById(android.R.id.list)).commitNow();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, changes[0]);
    }

    @Test
    public void tappingAnImageOpensItsPreviewOnlyOnline() throws Exception {
        String url = TestSupport.writePng(folder.newFile("rose.png"), 10, 10);
        AppCompatActivity activity = showFlowers("{\"flower\": {\"rose\": {\"imageUrl\": \"" + url + "\"}}}");
        final RecyclerView grid = grid(activity);
        TestSupport.waitFor(() -> grid.getChildCount() == 1);

        // Offline, the tap must only show the toast and start nothing. The same child is then
        // tapped again once online.
        TestSupport.setOnline(false);
        grid.getChildAt(0).findViewById(R.id.layout_image_view).performClick();
        assertEquals("Please On Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        TestSupport.setOnline(true);
        grid.getChildAt(0).findViewById(R.id.layout_image_view).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the image's URL under the extra key image_url, exactly as it was stored
        // in the database.
        assertEquals(url, preview.getStringExtra("image_url"));
    }
}
