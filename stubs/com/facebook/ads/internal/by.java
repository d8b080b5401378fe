// Stand-in for the ads SDK's interstitial controller by: d its state, b its session, f its events, g its viewer.
package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.AdError;

public class by {
    public final bt d = new bt();
    public final bv b = new bv();
    public final ei.a_2 f;
    public final Context c_4;
    public bw g;

    public by(ei.a_2 events, Context context) {
        this.f = events;
        this.c_4 = context;
    }

    /** Tells the listener of the error code. */
    public void a(int code, String message) {
        f.c.onError(f.b, new AdError(code, message));
    }
}
