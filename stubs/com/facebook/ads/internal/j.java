// Stand-in for the ads SDK's open-link (alternative) action j: opens the uri's "url" (see c_2).
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class j extends c_2 {
    public j(Context context, hh placement, String token, Uri uri, Map<String, String> extras) {
        super(context, uri);
    }
}
