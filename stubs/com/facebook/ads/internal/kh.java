// Stand-in for the ads SDK's kh: a() is the current activity (the last one an ad was clicked in) or null.
package com.facebook.ads.internal;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class kh {
    private static WeakReference<Activity> b = new WeakReference<>(null);

    public static Activity a() {
        return b.get();
    }

    public static void a(Context context) {
        if (context instanceof Activity) {
            b = new WeakReference<>((Activity) context);
        }
    }
}
