// Stand-in for one of the ads SDK's plain signal collectors: storage space of the data folder.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class tk extends tm {
    public final Context e;

    public tk(Context context) {
        this.e = context;
    }

    public void a() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            a("storage_total", Long.valueOf(stat.getTotalBytes()), true);
            a("storage_free", Long.valueOf(stat.getAvailableBytes()), true);
        } catch (Exception e) {
            a("storage_total", "error", false);
            a("storage_free", "error", false);
        }
    }
}
