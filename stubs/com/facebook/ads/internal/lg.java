// Stand-in for the ads SDK's display helper lg: b is the display density.
package com.facebook.ads.internal;

import android.content.res.Resources;

public class lg {
    public static float b = Resources.getSystem().getDisplayMetrics().density;
}
