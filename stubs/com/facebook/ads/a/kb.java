// Stand-in for the ads SDK's "passthrough" action: there is nothing to open, the click is only reported.
package com.facebook.ads.a;

import android.content.Context;
import android.net.Uri;

import com.facebook.ads.internal.c_2;
import com.facebook.ads.internal.hh;

import java.util.Map;

public class kb extends c_2 {
    public kb(Context context, hh placement, String token, Uri uri, Map<String, String> extras) {
        super(context, uri);
    }

    @Override
    public void a() {
    }
}
