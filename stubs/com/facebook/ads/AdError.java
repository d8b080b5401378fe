// Stand-in for the ads SDK's AdError: an error code and its message.
package com.facebook.ads;

public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
