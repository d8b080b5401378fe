// Stand-in for the ads SDK's environment: holds the runtime.
package com.facebook.ads.internal;

public class gs {
    public final te b;

    public gs(te runtime) {
        this.b = runtime;
    }
}
