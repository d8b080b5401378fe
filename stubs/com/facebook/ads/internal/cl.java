// Stand-in for the ads SDK's registry cl: the reply messenger (and session) of each ad id.
package com.facebook.ads.internal;

import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

public class cl {
    private static final cl b = new cl();
    public final Map<String, a_2> c = new HashMap<>();

    public static cl a() {
        return b;
    }

    public static class a_2 {
        public final String a;
        public final Messenger b;
        public bv c;

        public a_2(String adId, Messenger replyTo) {
            this.a = adId;
            this.b = replyTo;
        }
    }
}
