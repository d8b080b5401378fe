/*
 * Tests the corner border screen, opened through the home screen's button. Each slider writes its
 * value under a package-prefixed key. Picking a colour for a corner stores it, paints that
 * corner's swatch and changes the preview, and clearing sets the slot back to 0. Reset all
 * restores the default sizes, radii, cycle speed and five colours.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CornerSettingsActivityTest {
    /**
     * Every preference key in these tests starts with this prefix, for example K + "bordersize".
     */
    private static final String K = "com.briterio.borderlight.";
    private CornerSettingsActivity screen;
    private SharedPreferences prefs;

    /**
     * Runs before each test, so each one starts from a screen just opened from home.
     */
    @Before
    public void openFromHome() {
        screen = HomeButtons.open(R.id.btn_border_setting, CornerSettingsActivity.class).get();
        prefs = CornerSettingsActivity.getPrefs(screen);
    }

    private void slide(int id, int value) {
        ((SeekBar) screen.findViewById(id)).setProgress(value);
    }

    /**
     * Assumes the swatch background is a plain colour; any other drawable makes the cast throw.
     */
    private static int colourOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private Bitmap preview() {
        return ((BitmapDrawable) CornerSettingsActivity.getBorderPreview(screen).getDrawable()).getBitmap();
    }

    @Test
    public void slidersWriteTheirKeys() {
        // The reads below default to -1, so a key that was never written fails the check.
        slide(R.id.seekBarCycleSpeed, 3);
        slide(R.id.seekBarBorderSize, 41);
        slide(R.id.seekBarBorderSizeLockscreen, 27);
        slide(R.id.seekBarRadiusTop, 52);
        slide(R.id.seekBarRadiusBottom, 63);
        assertEquals(3, prefs.getInt(K + "cyclespeed", -1));
        assertEquals(41, prefs.getInt(K + "bordersize", -1));
        assertEquals(27, prefs.getInt(K + "bordersizelockscreen", -1));
        assertEquals(52, prefs.getInt(K + "radiustop", -1));
        assertEquals(63, prefs.getInt(K + "radiusbottom", -1));
    }

    @Test
    public void pickedColourIsStoredShownAndClearedForItsSlot() {
        // With cycle speed 0 the border holds still, so two preview bitmaps taken at different
        // moments can be compared.
        slide(R.id.seekBarCycleSpeed, 0); // a still border, so previews compare
        Bitmap before = preview();
        // Tapping the third corner's swatch opens a picker whose r, g and b bars are found by tag.
        screen.cornerThreeView.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View bars = picker.getWindow().getDecorView();
        ((SeekBar) bars.findViewWithTag("r")).setProgress(10);
        ((SeekBar) bars.findViewWithTag("g")).setProgress(20);
        ((SeekBar) bars.findViewWithTag("b")).setProgress(30);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the preview redraw that the pick posts run before the bitmaps are compared.
        ShadowLooper.idleMainLooper();

        // The bars set 10, 20 and 30, so the stored value must be Color.rgb(10, 20, 30).
        int picked = Color.rgb(10, 20, 30);
        assertEquals(picked, prefs.getInt(K + "color3", 0));
        assertEquals(picked, colourOf(screen.cornerThreeView));
        Bitmap after = preview();
        assertFalse(before.sameAs(after));
        // Rendering again from the stored settings must give the same bitmap, which shows the
        // preview matches what is stored.
        JkinHelper.renderBorderLight(screen, CornerSettingsActivity.getBorderPreview(screen));
        assertTrue(after.sameAs(preview()));

        screen.findViewById(R.id.btn_clear_color).performClick();
        // A default of -1 means only a written 0 passes.
        assertEquals(0, prefs.getInt(K + "color3", -1));
        assertEquals(0, colourOf(screen.cornerThreeView));
    }

    @Test
    public void resetAllBringsBackTheDefaults() {
        slide(R.id.seekBarBorderSize, 77);
        slide(R.id.seekBarRadiusTop, 5);
        slide(R.id.seekBarBorderSizeLockscreen, 9);
        // Setting color1 to 0 beforehand means reset all must write that slot back.
        prefs.edit().putInt(K + "color1", 0).apply();

        screen.findViewById(R.id.btn_reset_all).performClick();
        // Defaults: border 20, lock screen border 20, top radius 96, bottom radius 76, cycle speed
        // 10.
        assertEquals(20, prefs.getInt(K + "bordersize", -1));
        assertEquals(20, prefs.getInt(K + "bordersizelockscreen", -1));
        assertEquals(96, prefs.getInt(K + "radiustop", -1));
        assertEquals(76, prefs.getInt(K + "radiusbottom", -1));
        assertEquals(10, prefs.getInt(K + "cyclespeed", -1));
        assertEquals(20, ((SeekBar) screen.findViewById(R.id.seekBarBorderSize)).getProgress());
        assertEquals(20, ((SeekBar) screen.findViewById(R.id.seekBarBorderSizeLockscreen)).getProgress());
        // Index i pairs with key color(i + 1): i = 0 gives color1, and so on up to i = 4, color5.
        for (int i = 0; i < 5; i++) {
            assertEquals(JkinHelper.defaultColors[i], prefs.getInt(K + "color" + (i + 1), 0));
        }
        assertEquals(JkinHelper.defaultColors[0], colourOf(screen.cornerOneView));
    }
}
