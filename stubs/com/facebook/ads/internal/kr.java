// Stand-in for the ads SDK's view kinds kr: a(view, kind) tags the view with its kind.
package com.facebook.ads.internal;

import android.view.View;

public enum kr {
    INTERNAL_AD_OPTIONS_VIEW;

    public static void a(View view, kr kind) {
        view.setTag(kind);
    }
}
