// Stand-in for the ads SDK's base of the signal collectors: values and errors kept in two JSON objects.
package com.facebook.ads.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class tm {
    /** Values collected so far, shared by all collectors. */
    public static JSONObject a = new JSONObject();
    /** Errors ("unknown", "error", "no_permission") collected so far. */
    public static JSONObject b = new JSONObject();
    /** The SDK level the collectors test against. */
    public static final int c = android.os.Build.VERSION.SDK_INT;
    public static final String d = "SignalCollector";

    /** Files value under values when valid, else under errors; null is kept as JSON null. */
    public void a(String key, Object value, boolean valid) {
        try {
            (valid ? a : b).put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            Log.e(d, "Error adding signal " + key, e);
        }
    }

    public static boolean a(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Bluetooth present. */
    public boolean a(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    /** Wi-Fi present. */
    public boolean b(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    }
}
