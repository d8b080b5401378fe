/*
 * Holds an AdChoicesView, a native ad and the value of lg.b captured at construction, plus a
 * TextView, a string and a flag that start unset or false.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAdBase;

public class dx implements cp {

    public final AdChoicesView f;

    public final NativeAdBase a;

    public TextView d;

    public String e;

    public boolean c = false;

    public final float b;

    public dx(AdChoicesView adChoicesView, Context context, NativeAdBase nativeAd) {
        this.f = adChoicesView;
        this.a = nativeAd;
        this.b = lg.b;
    }
}
