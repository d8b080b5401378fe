// Stand-in for one of the ads SDK's plain signal collectors: automatic time and time-zone settings.
package com.facebook.ads.internal;

import android.content.Context;
import android.provider.Settings;

public class tx extends tm {
    public final Context e;

    public tx(Context context) {
        this.e = context;
    }

    public void a() {
        a("auto_time", Boolean.valueOf(Settings.Global.getInt(this.e.getContentResolver(), "auto_time", 0) == 1), true);
        a("auto_time_zone", Boolean.valueOf(Settings.Global.getInt(this.e.getContentResolver(), "auto_time_zone", 0) == 1), true);
    }
}
