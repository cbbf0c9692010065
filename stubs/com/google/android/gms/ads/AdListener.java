/*
 * Stand-in for AdMob (no ad service here): its callbacks are never called, since no ad loads.
 */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is declared, unlike AdMob's AdListener, which also has onAdClosed and
 * onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
