// Stand-in for the ads SDK's ad action base c_2: a() opens the link in the uri's "url" parameter.
package com.facebook.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class c_2 {
    protected final Context b;
    protected final Uri c;

    public c_2(Context context, Uri uri) {
        this.b = context;
        this.c = uri;
    }

    public void a() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(c.getQueryParameter("url")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        b.startActivity(intent);
    }
}
