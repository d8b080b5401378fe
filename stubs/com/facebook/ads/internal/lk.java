// Stand-in for the ads SDK's icon types lk.
package com.facebook.ads.internal;

public enum lk {
    INFO_ICON,
    AD_CHOICES_ICON
}
