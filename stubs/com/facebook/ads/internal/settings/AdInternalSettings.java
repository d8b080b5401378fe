// Stand-in for the ads SDK's internal settings: d is set when the SDK runs in its own service.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
    public static boolean d;
}
