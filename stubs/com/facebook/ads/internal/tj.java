// Stand-in for the ads SDK's app collector: process info to fill and the device-memory flag.
package com.facebook.ads.internal;

import android.app.ActivityManager;
import android.content.Context;

public class tj extends tm {
    public final ActivityManager.RunningAppProcessInfo e = new ActivityManager.RunningAppProcessInfo();
    public final Context f;
    public final boolean g;

    public tj(Context context, boolean includeMemory) {
        this.f = context;
        this.g = includeMemory;
    }
}
