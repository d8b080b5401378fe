/*
 * Holds the app's package manager and its own PackageInfo with permissions, along with two flags
 * from the constructor. A static helper hashes a file's contents with MD5.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class tt extends tm {
    public final Context e;
    public final boolean i;
    public final boolean h;
    public final PackageInfo f;
    public final PackageManager g;

    public tt(Context context, boolean includeSignatures, boolean includeActivities) {
        this.e = context;
        this.g = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Any failure leaves f null.
            info = this.g.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (Exception e) {
        }
        this.f = info;
        this.h = includeSignatures;
        this.i = includeActivities;
    }

    // Returns the MD5 of the file's contents as a hex string.
    public static String a(File file) throws IOException, NoSuchAlgorithmException {
        BufferedInputStream stream = null;
        String hash;
        try {
            stream = new BufferedInputStream(new FileInputStream(file), 1024);
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read;
            // The file is read in 1024-byte chunks until read returns -1. A read of 0 bytes adds
            // nothing to the digest.
            do {
                read = stream.read(buffer);
                if (read > 0) {
                    instance.update(buffer, 0, read);
                }
            } while (read != -1);
            // Signum 1 makes the digest a positive number, and toString(16) prints it in lower
            // case without leading zeros. A digest starting with a zero byte therefore gives fewer
            // than 32 digits.
            hash = new BigInteger(1, instance.digest()).toString(16);
        } catch (Throwable e) {
            if (stream != null) {
                stream.close();
            }
            throw e;
        }
        stream.close();
        return hash;
    }
}
