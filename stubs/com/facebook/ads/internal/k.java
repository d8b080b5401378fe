// Stand-in for the ads SDK's open-link action k: opens the uri's "url" (see c_2).
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class k extends c_2 {
    public k(Context context, hh placement, String token, Uri uri, Map<String, String> extras, n activityInfo, boolean enabled) {
        super(context, uri);
    }
}
