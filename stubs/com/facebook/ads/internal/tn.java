// Stand-in for the ads SDK's battery collector: holds the sticky battery intent.
package com.facebook.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class tn extends tm {
    public final Intent e;
    public final Context f;
    public boolean g;

    public tn(Context context) {
        this.f = context;
        this.e = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
