/*
 * Robolectric tests of the main screen. A JSON tree written to a file feeds the category grids,
 * and each tab page is checked by waiting until its recycler view holds as many rows as its node
 * has children. A second test covers the back button, which finishes the screen and requests an
 * interstitial ad.
 */
package com.talvolix.status.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.talvolix.status.R;
import com.talvolix.status.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Each tab's grid shows as many rows as its node has children: love 1, natural 2, ... cool 5. */
    @Test
    public void fiveTabsShowTheirCategoryGrids() throws Exception {
        String[] nodes = {"love", "natural", "romantic", "god", "cool"};
        StringBuilder json = new StringBuilder("{\"flower\": {\"f\": {\"imageUrl\": \"file:///f.png\"}}");
        for (int i = 0; i < nodes.length; i++) {
            json.append(", \"").append(nodes[i]).append("\": {");
            for (int child = 0; child <= i; child++) {
                json.append(child == 0 ? "" : ", ").append("\"k").append(child)
                        .append("\": {\"imageUrl\": \"file:///").append(child).append(".png\"}");
            }
            json.append("}");
        }
        TestSupport.useDatabase(folder.newFile(), json.append("}").toString());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        TabLayout tabs = activity.findViewById(R.id.activity_main_tab_layout);
        final ViewPager pager = activity.findViewById(R.id.activity_main_container);
        // The tab titles don't name the nodes; page i is expected to show the grid for nodes[i].
        String[] titles = {"All", "Status", "Shayari", "Friends", "Love"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            pager.setCurrentItem(i);
            final int page = i;
            // Selecting the page lets its fragment build its view. Rows then arrive
            // asynchronously, hence the wait for page + 1 items.
            TestSupport.waitFor(() -> grid(pager, page).getAdapter().getItemCount() == page + 1);
        }
    }

    private static RecyclerView grid(ViewPager pager, int page) {
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // Assumes getItem returns the fragment whose view is the page's recycler view root, as the
        // fragment bindings make it.
        return (RecyclerView) adapter.getItem(page).getView();
    }

    @Test
    public void backFinishesThenAsksForAnInterstitial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Pressing back also leaves the interstitial field set.
        assertNotNull(ReflectionHelpers.getField(activity, "interstitial"));
    }
}
