// Stand-in for the ads SDK's action m for an unknown authority: there is nothing to do.
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;

public class m extends c_2 {
    public m(Context context, hh placement, String token, Uri uri) {
        super(context, uri);
    }

    @Override
    public void a() {
    }
}
