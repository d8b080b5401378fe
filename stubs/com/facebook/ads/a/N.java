// Stand-in for the ads SDK's options click listener (built by dy): opens the ad's options page.
package com.facebook.ads.a;

import android.view.View;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.dy;

public class N implements View.OnClickListener {
    private final NativeAdBase a;

    public N(dy optionsView, NativeAdBase nativeAd) {
        this.a = nativeAd;
    }

    @Override
    public void onClick(View view) {
        a.a("https://example.com/adchoices");
    }
}
