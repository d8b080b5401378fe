// Stand-in for the ads SDK's session bv: a() ends it, b tells it has ended.
package com.facebook.ads.internal;

public class bv {
    public boolean b;

    public void a() {
        b = true;
    }
}
