// Stand-in for the ads SDK's placement hh: a is the placement id.
package com.facebook.ads.internal;

public class hh {
    public final String a;

    public hh(String placementId) {
        this.a = placementId;
    }
}
