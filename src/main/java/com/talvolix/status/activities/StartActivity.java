/*
 * Acts as the launch screen. It loads a native ad and a banner when online, blinks ten views with
 * one shared animation, and wires ten promo buttons plus more and rate to store links through
 * storeLink. The start button checks storage permission on Android 6.0 and later, then requests an
 * interstitial and opens MainActivity.
 */
package com.talvolix.status.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.talvolix.status.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView rate, start;
    ImageView more;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        // Both ads are requested only when isNetwork reports a connection; offline the ad views
        // stay unloaded.
        if(isNetwork())
        {
            NativeExpressAdView adView = findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);



            AdView mAdView = findViewById(R.id.adView01);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest1);

        }

        rate = findViewById(R.id.rate);

       start = findViewById(R.id.start);

        more = findViewById(R.id.more);
        // One Animation instance, loaded from the blink resource, is started on all ten ne views.
        Animation startanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);
        // The activity itself is the click listener for ad1 to ad10, and its onClick picks the
        // store link by view id.
        findViewById(R.id.ad1).setOnClickListener(this);
        findViewById(R.id.ad2).setOnClickListener(this);
        findViewById(R.id.ad3).setOnClickListener(this);
        findViewById(R.id.ad4).setOnClickListener(this);
        findViewById(R.id.ad5).setOnClickListener(this);
        findViewById(R.id.ad6).setOnClickListener(this);
        findViewById(R.id.ad7).setOnClickListener(this);
        findViewById(R.id.ad8).setOnClickListener(this);
        findViewById(R.id.ad9).setOnClickListener(this);
        findViewById(R.id.ad10).setOnClickListener(this);

        findViewById(R.id.ne1).startAnimation(startanimation);
        findViewById(R.id.ne2).startAnimation(startanimation);
        findViewById(R.id.ne3).startAnimation(startanimation);
        findViewById(R.id.ne4).startAnimation(startanimation);
        findViewById(R.id.ne5).startAnimation(startanimation);
        findViewById(R.id.ne6).startAnimation(startanimation);
        findViewById(R.id.ne7).startAnimation(startanimation);
        findViewById(R.id.ne8).startAnimation(startanimation);
        findViewById(R.id.ne9).startAnimation(startanimation);
        findViewById(R.id.ne10).startAnimation(startanimation);


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions exist only from API 23, so older devices go straight on to
                // the main screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    int permissionread = ContextCompat.checkSelfPermission(StartActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionwrite = ContextCompat.checkSelfPermission(StartActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The request is made only when neither read nor write access is granted; if
                    // either is held, the flow continues to MainActivity. Only write access is
                    // requested, with request code 123.
                    if (permissionwrite != PackageManager.PERMISSION_GRANTED && permissionread != PackageManager.PERMISSION_GRANTED) {

                        String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };

                        requestPermissions(
                                PERMISSIONS_STORAGE, 123
                        );
                        // Returning here means this tap does not open MainActivity; the user must
                        // tap start again after the permission dialog.
                        return;
                    }
                }


                // The interstitial loads in the background and shows itself when ready, while
                // MainActivity is started right away without waiting for it.
                setAdMobInterstitial();



                    Intent i = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(i);


            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeLink("market://search?q=pub:ExampleDeveloper");
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // Builds the store link from this app's own package name, so it points at the
                    // app's own listing.
                    storeLink("market://details?id=" + getApplicationContext().getPackageName());
                }
            }
        });


    }


    @Override
    public void onClick(View v) {
        // Each promo id maps to one fixed store link, and any other id does nothing. The cases are
        // not in numeric order, so match by id rather than by position when editing.
        switch (v.getId()) {
            case R.id.ad1:
                storeLink("market://details?id=com.example.indianmusicmpthree");

                break;
            case R.id.ad2:
                storeLink("market://details?id=com.example.waistcoatsuit");
                break;
            case R.id.ad3:

                storeLink("market://details?id=com.example.allgod.newlivewallpaper");
                break;
            case R.id.ad4:

                storeLink("market://details?id=com.example.policesuite2");
                break;
            case R.id.ad5:

                storeLink("market://details?id=com.example.framing.creative.missyouframe");
                break;
            case R.id.ad9:

                storeLink("market://details?id=com.example.framing.creative.wineglass");
                break;
            case R.id.ad6:
                storeLink("market://details?id=com.example.framing.creative.clockframe");
                break;
            case R.id.ad7:
                storeLink("market://details?id=com.example.fourdshiva.newlivewallpaper");
                break;
            case R.id.ad8:
                storeLink("market://details?id=com.example.girlsgeans");
                break;
            case R.id.ad10:
                storeLink("market://details?id=com.example.mushroom.newlivewallpaper");
                break;

        }
    }
    /**
     * Opens the market URI in its own task, kept off the back stack. If no app handles the URI, a
     * toast says so.
     */
    public void storeLink(String ads)
    {
        Uri uri = Uri.parse(ads);

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No app can open the store", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Returns false when there is no active network; otherwise it returns true only if the network
     * is both available and connected.
     */
    public boolean isNetwork()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected();

    }

    /**
     * Replaces the field with a new interstitial on each call and shows it from onAdLoaded, so it
     * appears whenever loading finishes.
     */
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


}
