// Stand-in for the ads SDK's interstitial viewer bw: with no ad server there is nothing to draw, so e()
// only tells the listener the ad is displayed.
package com.facebook.ads.internal;

import android.content.Context;

public class bw {
    private final ei.a_2 a;

    public bw(ei.a_2 events, by controller, Context context) {
        this.a = events;
    }

    public void e() {
        a.c.onInterstitialDisplayed(a.b);
    }
}
