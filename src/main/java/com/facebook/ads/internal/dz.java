/*
 * Passes a key and a context to a.b.b.a.e.a and returns the resulting string.
 */
package com.facebook.ads.internal;

import android.content.Context;

public class dz {

    public dz() {
    }

    public String a(String key, Context context) {
        return a.b.b.a.e.a(key, context);
    }
}
