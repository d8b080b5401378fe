// Stand-in for the ads SDK's video controller v: y() tells whether it plays, f() pauses it.
package com.facebook.ads.internal;

public class v {
    public boolean a;

    public boolean y() {
        return a;
    }

    public void f() {
        a = false;
    }
}
