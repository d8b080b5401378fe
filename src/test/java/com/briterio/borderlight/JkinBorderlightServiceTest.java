/*
 * Renders the wallpaper engine's frames into a 300 by 600 bitmap and checks, by sampling single
 * pixels, where the border band, notch, rounded corners, background image and name text land as
 * preferences change; it also covers frame scheduling and the set-wallpaper button. setUp stores
 * known sizes (border 20, lock-screen border 40, notch 100 by 80) before creating the engine and
 * giving it a surface of the same 300 by 600 size, so every test starts from the same geometry.
 * frame() draws one frame onto a fresh bitmap, and lit() judges a sampled pixel.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import settings.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JkinBorderlightServiceTest {
    private static final String K = "com.briterio.borderlight.";
    private JkinBorderlightService service;
    private JkinBorderlightService.BorderLightEngine engine;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        service = Robolectric.setupService(JkinBorderlightService.class);
        prefs = service.getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE);
        // commit() writes synchronously, so these values are stored before the engine is created
        // and first drawn.
        prefs.edit().putInt(K + "bordersize", 20).putInt(K + "bordersizelockscreen", 40)
                .putInt(K + "notchwidth", 100).putInt(K + "notchheight", 80).commit();
        engine = (JkinBorderlightService.BorderLightEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // The surface size must match the bitmap size in frame(), or the sampled coordinates would
        // not line up with the drawing.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 300, 600);
    }

    /** The name text sits across the middle rows (about 210..390); the points checked stay clear of it. */
    private Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        engine.drawFrame(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean lit(Bitmap frame, int x, int y) {
        int c = frame.getPixel(x, y);
        // Alpha is ignored, so only a pixel with some colour counts; the fresh bitmap starts fully
        // transparent black, which is not lit.
        return Color.red(c) + Color.green(c) + Color.blue(c) > 0;
    }

    @Test
    public void frameLightsABandAlongTheEdgeAsWideAsBorderSize() {
        Bitmap f = frame();
        // With border size 20, x 2 and 15 at y 500 lie inside the left band and x 30 outside; the
        // right, bottom and top edges are sampled at x 297, y 595 and y 5, and (150, 120) and
        // (150, 480) are interior points above and below the name text.
        assertTrue(lit(f, 2, 500) && lit(f, 15, 500) && lit(f, 297, 120) && lit(f, 150, 595) && lit(f, 150, 5));
        assertFalse(lit(f, 30, 500) || lit(f, 150, 120) || lit(f, 150, 480));

        // At 35, x 30 falls inside and x 45 outside, and the new value takes effect on the next
        // frame without recreating the engine.
        prefs.edit().putInt(K + "bordersize", 35).commit();
        f = frame();
        assertTrue(lit(f, 30, 500));
        assertFalse(lit(f, 45, 500));

        // while locked the lock-screen size (40) applies
        shadowOf(service.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // x 38 lies beyond a 35 band but inside 40, so only the lock-screen size can light it.
        assertTrue(lit(frame(), 38, 500));
    }

    @Test
    public void notchAndRadiusKeysRebuildTheBorderUntilDestroyed() {
        Bitmap f = frame();
        // Without a notch, (150, 10) lies in the 20-wide top band and the corner pixel (3, 3) is
        // lit, while (150, 70) is interior.
        assertTrue(lit(f, 150, 10) && lit(f, 3, 3));
        assertFalse(lit(f, 150, 70));

        // The notch takes its 100 by 80 size from setUp, and radius 100 rounds the top corners.
        prefs.edit().putBoolean(K + "enablenotch", true).putInt(K + "radiustop", 100).commit();
        f = frame();
        // the notch's bottom edge now runs at y 80; inside the cut-out stays dark, as does the round corner
        assertTrue(lit(f, 150, 70));
        assertFalse(lit(f, 150, 10) || lit(f, 3, 3));

        // After onDestroy the engine is expected to stop reacting to preference changes, so the
        // notch drawn earlier stays and (150, 70) remains lit.
        engine.onDestroy();
        prefs.edit().putBoolean(K + "enablenotch", false).commit();
        assertTrue(lit(frame(), 150, 70));
    }

    @Test
    public void newImageIsLoadedAtItsOpacityAndDesaturation() throws Exception {
        // The border settings screen is opened first so its preview exists alongside the engine
        // and can be checked against the same new image.
        CornerSettingsActivity border = HomeButtons.open(R.id.btn_border_setting, CornerSettingsActivity.class).get();
        ImageView preview = CornerSettingsActivity.getBorderPreview(border);
        prefs.edit().putBoolean(K + "enableimage", true).putInt(K + "imagevisibilityunlocked", 40)
                .putInt(K + "imagedesaturationunlocked", 100).commit();
        // Enabling the image while no image file exists leaves the interior dark.
        assertFalse(lit(frame(), 150, 120));

        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(service.getFilesDir(), "transparant_view.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs.edit().putBoolean(K + "hasnewimage", true).commit();

        // Checked straight after commit with no looper idle, so whatever clears the flag runs
        // during the commit itself; the true default means a removed key would fail too.
        assertFalse(prefs.getBoolean(K + "hasnewimage", true));
        int c = frame().getPixel(150, 120);
        // grey (fully desaturated red) at 40 % over black
        assertEquals(Color.red(c), Color.green(c), 2);
        assertEquals(Color.red(c), Color.blue(c), 2);
        assertTrue(Color.red(c) > 5 && Color.red(c) < 60);

        // the border screen's preview, alive at the same time, shows it too
        JkinHelper.renderBorderLight(border, preview);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The preview is sampled at its centre column, three quarters of the way down.
        assertTrue(lit(shown, shown.getWidth() / 2, shown.getHeight() * 3 / 4));
    }

    @Test
    public void nameTextIsDrawnInItsFontAndStyle() {
        Bitmap plain = frame();
        // The glyphs may not cover any one exact pixel, so three points along y 300 are tried.
        assertTrue(lit(plain, 150, 300) || lit(plain, 140, 300) || lit(plain, 160, 300));
        AppSettings.getInstance().setInt(JkinHelper.fontStyleKey, 2);
        Bitmap mono = frame();
        // sameAs compares every pixel, so any change in rendering from font style 2, and then from
        // turning borderKey off, counts as a difference.
        assertFalse(mono.sameAs(plain));
        AppSettings.getInstance().setBoolean(JkinHelper.borderKey, false);
        assertFalse(frame().sameAs(mono));

        AppSettings.getInstance().setString(JkinHelper.textKey, "");
        Bitmap none = frame();
        // With empty text, every pixel from x 40 to 259 on row 300 must be dark.
        for (int x = 40; x < 260; x++) {
            assertFalse(lit(none, x, 300));
        }
    }

    @Test
    public void framesArePostedOnlyWhileVisible() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        engine.onVisibilityChanged(true);
        looper.idleFor(Duration.ofMillis(200));
        // After becoming visible and 200 ms of looper time, a task is still queued, which is the
        // next frame.
        assertNotEquals(Duration.ZERO, looper.getNextScheduledTaskTime());

        engine.onVisibilityChanged(false);
        // The looper returns Duration.ZERO when nothing is queued, so going invisible must leave
        // no frame pending.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setWallpaperButtonOpensLiveWallpaperPickerOnThisService() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_set_lwp).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        // The home screen may start other activities during setup, so intents are drained until
        // the live-wallpaper action appears; if none does, intent ends up null and the assertion
        // below throws.
        while (intent != null && !WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(intent.getAction())) {
            intent = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(new ComponentName(home, JkinBorderlightService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
