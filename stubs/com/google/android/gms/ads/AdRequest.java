/*
 * Stand-in for AdMob, which no registry here serves. There is no ad service here, so no ad ever
 * loads: a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    /**
     * This Builder offers only build, where AdMob's also has methods such as addTestDevice.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
