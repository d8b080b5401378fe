// Stand-in for the ads SDK's activity info n (nothing in the stand-in reads it).
package com.facebook.ads.internal;

import android.app.Activity;

public class n {
    public n(hh placement, Activity activity, int sdkInt) {
    }
}
