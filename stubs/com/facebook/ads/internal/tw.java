// Stand-in for the ads SDK's system collector: context, runtime, root-check flag and a root check.
package com.facebook.ads.internal;

import android.content.Context;

import java.io.File;

public class tw extends tm {
    public final Context e;
    public final Runtime f = Runtime.getRuntime();
    public final boolean g;

    public tw(Context context, boolean checkRoot) {
        this.e = context;
        this.g = checkRoot;
    }

    /** True when an su binary lies in a folder of PATH. */
    public static boolean b() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(":")) {
                if (new File(dir, "su").exists()) {
                    return true;
                }
            }
        }
        return false;
    }
}
