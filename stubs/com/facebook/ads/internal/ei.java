// Stand-in for the ads SDK's interstitial ei: no ad server; loadAd() answers on the main looper,
// onAdLoaded for a placement id, onError for an empty one.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class ei {
    public final a_2 a_5 = new a_2();
    public final by b;
    public final InterstitialAd c;
    private final String d;

    public ei(Context context, String placementId, InterstitialAd interstitialAd) {
        this.b = new by(a_5, context);
        this.c = interstitialAd;
        this.d = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(d)) {
                a_5.c.onError(c, new AdError(1001, "No fill"));
            } else if (!b.d.a(bt.a_2.LOADED, "loadAd()")) {
                a_5.c.onAdLoaded(c);
            }
        });
    }

    /** Where the interstitial's events go: c the listener, b the ad being shown. */
    public static class a_2 {
        public InterstitialAdListener c;
        public InterstitialAd b;

        public void a(InterstitialAd interstitialAd) {
            this.b = interstitialAd;
        }
    }
}
