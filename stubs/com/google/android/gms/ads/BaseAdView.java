/*
 * Stand-in for AdMob (no ad service here): an ad view that a layout can hold, and that stays
 * empty, since no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty body, whereas AdMob's loadAd fetches an ad and shows it in the view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
