package com.facebook.ads.internal;

/**
 * Holds a key string and an endpoint path; tr encrypts the data with the key and puts the path
 * beside it.
 */
public class ua {
    public final String a;
    public final String b;

    public ua(String decryptionKey, String endpointPath) {
        this.a = decryptionKey;
        this.b = endpointPath;
    }
}
