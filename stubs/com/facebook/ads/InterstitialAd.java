// Stand-in for the ads SDK's InterstitialAd: its work is done by ei (no ad server).
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.ei;

public class InterstitialAd implements Ad {
    public final ei a_5;

    public InterstitialAd(Context context, String placementId) {
        this.a_5 = new ei(context, placementId, this);
    }
}
