// Stand-in for the ads SDK's store action g: opens the uri's "url" (see c_2).
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class g extends c_2 {
    public g(Context context, hh placement, String token, Uri uri, Map<String, String> extras, n activityInfo, boolean enabled) {
        super(context, uri);
    }
}
