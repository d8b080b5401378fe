// Stand-in for the ads SDK's signal config (server-side settings): the endpoint and the padding come
// from system properties (no fixed address), the flags are fields.
package com.facebook.ads.internal;

public class tc {
    /** Reporting switched off. */
    public boolean k;
    /** Signal collection on; each collector runs while it is on. */
    public boolean p = true;
    /** Include the APK hash. */
    public boolean D;
    /** Include the device memory. */
    public boolean F = true;
    /** Include the service list. */
    public boolean H;
    public final tg f;

    public tc(tg listener) {
        this.f = listener;
    }

    /** The config endpoint: the setting "signals.config.url", empty when unset. */
    public String a() {
        return System.getProperty("signals.config.url", "");
    }

    /** Padding on. */
    public boolean b() {
        return d() > 0;
    }

    /** Reporting runs only when an endpoint is set. */
    public boolean c() {
        return a().length() > 0;
    }

    /** Padding size: the setting "signals.padding", 0 when unset. */
    public int d() {
        return Integer.getInteger("signals.padding", 0);
    }

    /** Share of requests padded, in percent: the setting "signals.padding.share". */
    public int e() {
        return Integer.getInteger("signals.padding.share", 100);
    }

    public tg f() {
        return f;
    }

    public boolean q() { return p; }
    public boolean r() { return p; }
    public boolean s() { return p; }
    public boolean t() { return p; }
    public boolean u() { return p; }
    public boolean v() { return p; }
    public boolean w() { return p; }
    public boolean x() { return p; }
    public boolean y() { return p; }
    public boolean z() { return p; }
    public boolean A() { return p; }
    public boolean C() { return p; }
    public boolean G() { return p; }

    /** Root check: the setting "signals.root_check". */
    public boolean B() {
        return Boolean.getBoolean("signals.root_check");
    }

    /** Bluetooth name digest: the setting "signals.bluetooth_name". */
    public boolean E() {
        return Boolean.getBoolean("signals.bluetooth_name");
    }
}
