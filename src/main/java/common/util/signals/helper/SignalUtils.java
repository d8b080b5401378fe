package common.util.signals.helper;

import android.content.pm.PackageManager;

import com.facebook.ads.internal.tm;

import java.io.File;

/**
 * Small helpers of the signal report.
 */
public class SignalUtils {

    /** Joins first, separator and second, e.g. a URL, "&" and its query. */
    public static StringBuilder join(String first, String separator, String second) {
        // A null first throws NullPointerException; a null separator or second is appended as the
        // text "null".
        return new StringBuilder(first).append(separator).append(second);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /** Files whether the device has the feature under key. */
    public static void putFeatureInfo(PackageManager packageManager, String feature, tm signals, String key, boolean valid) {
        signals.a(key, Boolean.valueOf(packageManager.hasSystemFeature(feature)), valid);
    }
}
