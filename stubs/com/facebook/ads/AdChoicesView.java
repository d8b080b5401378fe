// Stand-in for the ads SDK's AdChoicesView: the badge of a native ad, built around a dx.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.dx;

public class AdChoicesView extends FrameLayout {
    public final dx a;

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
        this.a = new dx(this, context, nativeAd);
    }
}
