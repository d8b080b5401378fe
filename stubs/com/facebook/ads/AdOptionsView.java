// Stand-in for the ads SDK's AdOptionsView: the options icons of a native ad, built by a dy that also
// sizes this view.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.internal.dy;

public class AdOptionsView extends LinearLayout {
    public enum Orientation { HORIZONTAL, VERTICAL }

    public final dy a;

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.a = new dy(context, nativeAd, nativeAdLayout, this);
        this.a.b = super::setLayoutParams;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        a.a(params);
    }
}
