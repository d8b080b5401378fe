// Stand-in for the ads SDK's message handler gz: the stand-in knows no messages beyond eb's, so none is handled.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Message;

public class gz {
    public gz(Context context) {
    }

    public boolean a(Message msg) {
        return false;
    }
}
