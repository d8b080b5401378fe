// Stand-in for the ads SDK's native ad adapter ht: keeps the layout the ad is shown in and its video
// controller (none without an ad server).
package com.facebook.ads.internal;

import com.facebook.ads.NativeAdLayout;

public class ht {
    public v a_5;
    public NativeAdLayout b;

    public void a(NativeAdLayout nativeAdLayout) {
        this.b = nativeAdLayout;
    }
}
