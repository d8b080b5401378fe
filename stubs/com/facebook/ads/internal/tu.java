// Stand-in for the ads SDK's power collector: holds the PowerManager.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.PowerManager;

public class tu extends tm {
    public final PowerManager e;

    public tu(Context context) {
        this.e = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
}
