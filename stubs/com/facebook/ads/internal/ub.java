// Stand-in for the ads SDK's session: one random id per process, and the signal types.
package com.facebook.ads.internal;

import java.util.UUID;

public class ub {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String a() {
        return SESSION_ID;
    }

    public enum a_2 {
        NETWORK,
        NATIVE
    }
}
