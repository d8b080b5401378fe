package com.facebook.ads.internal;

/**
 * Holds a key string and an endpoint path; tr puts both directly into its output beside the data.
 */
public class ua {
    public final String a;
    public final String b;

    public ua(String decryptionKey, String endpointPath) {
        this.a = decryptionKey;
        this.b = endpointPath;
    }
}
