// Stand-in for the ads SDK's runtime: the app context and the signal config.
package com.facebook.ads.internal;

import android.content.Context;

public class te {
    public final Context a;
    public final tc b;

    public te(Context context, tc config) {
        this.a = context;
        this.b = config;
    }
}
