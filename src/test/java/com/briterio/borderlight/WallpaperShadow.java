package com.briterio.borderlight;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces Robolectric's own WallpaperManager shadow, which fails to load on SDK 35 (it names
 * an SDK 36 class); the live wallpaper a test sets in info is the active one.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /**
     * Static, so shared by every WallpaperManager and kept for later tests until reset; null means
     * no live wallpaper.
     */
    public static WallpaperInfo info;

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return info;
    }
}
