// Stand-in for the ads SDK's HTTP response: status, body and an info JSON.
package com.facebook.ads.internal;

public class ti {
    private final int status;
    public final String b;
    private final String info;

    public ti(int status, String body, String info) {
        this.status = status;
        this.b = body;
        this.info = info;
    }

    public int a() {
        return status;
    }

    public String c() {
        return info;
    }
}
