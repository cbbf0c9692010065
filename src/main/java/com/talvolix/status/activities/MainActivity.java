/*
 * Hosts the main screen: a toolbar and a view pager of five fragment tabs, with a tab layout
 * linked to the pager for the titles. Pressing back runs the normal back handling and then
 * requests an interstitial ad that shows once loaded.
 */
package com.talvolix.status.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.talvolix.status.R;
import com.talvolix.status.databinding.ActivityMainBinding;
import com.talvolix.status.fragments.CoolFragment;
import com.talvolix.status.fragments.GodFragment;
import com.talvolix.status.fragments.LoveFragment;
import com.talvolix.status.fragments.NaturalFragment;
import com.talvolix.status.fragments.RomanticFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding mainBinding;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(mainBinding.activityMainToolbar);
        // Must run after setContentView, so that the binding's pager and tab layout exist.
        setViewPager();

    }

    private void setViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tabs appear in the order added, and each title pairs with the fragment added in the same
        // call. The label need not match the fragment class: All shows LoveFragment.
        adapter.addFragment("All",new LoveFragment());
        adapter.addFragment("Status",new NaturalFragment());
        adapter.addFragment("Shayari",new RomanticFragment());
        adapter.addFragment("Friends", new GodFragment());
        adapter.addFragment("Love", new CoolFragment());
        // Keeps up to three pages on each side of the current one alive. From the middle page that
        // is all five; from the first page it is pages 0 to 3.
        mainBinding.activityMainContainer.setOffscreenPageLimit(3);
        mainBinding.activityMainContainer.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        mainBinding.activityMainTabLayout.setupWithViewPager(mainBinding.activityMainContainer);


    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The ad is requested only after super has handled the back press.
        setAdMobInterstitial();

    }

    public void setAdMobInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.full));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });
    }



    /**
     * Serves fragments created up front from two parallel lists; getItem returns the stored
     * instance rather than building a new one.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> fragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }

        /**
         * Adds to both lists together, so one position indexes the matching fragment and title.
         */
        void addFragment(String title, Fragment fragment) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title);
        }
    }
}
