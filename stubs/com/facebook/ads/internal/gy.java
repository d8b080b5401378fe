// Stand-in for the ads SDK's settings gy: flags kept in the SDK's preferences.
package com.facebook.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class gy {
    private final SharedPreferences a;

    private gy(SharedPreferences prefs) {
        this.a = prefs;
    }

    public static gy ak(Context context) {
        return new gy(context.getSharedPreferences("com.facebook.ads.settings", Context.MODE_PRIVATE));
    }

    public boolean a(String key, boolean def) {
        return a.getBoolean(key, def);
    }
}
