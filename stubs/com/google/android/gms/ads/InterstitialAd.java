/*
 * Stand-in for AdMob's full-screen ad (no ad service here): a request is taken and never
 * answered, so the listener's onAdLoaded never comes and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here, while AdMob's interstitial keeps it and needs it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void show() {
    }
}
