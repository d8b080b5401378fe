/*
 * Seeds a notch width and height in the "com.briterio.borderlight" preferences before the dot
 * screen opens. It then turns the notch switch on, moves all five notch sliders and turns the
 * switch off, checking after each step that the key was written and that the preview bitmap
 * changed.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DotSettingsActivityTest {
    private static final String K = "com.briterio.borderlight.";

    private static Bitmap preview(DotSettingsActivity dot) {
        return ((BitmapDrawable) dot.animImage.getDrawable()).getBitmap();
    }

    @Test
    public void switchAndSlidersWriteTheirKeysAndRedrawThePreview() {
        // commit writes synchronously, so the seeded values are in place before the activity is
        // built and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE)
                .edit().putInt(K + "notchwidth", 150).putInt(K + "notchheight", 80).commit();
        DotSettingsActivity dot = Robolectric.buildActivity(DotSettingsActivity.class).setup().get();
        SharedPreferences prefs = DotSettingsActivity.getPrefs(dot);
        Switch notch = dot.findViewById(R.id.switchNotch);

        notch.setChecked(true);
        assertTrue(prefs.getBoolean(K + "enablenotch", false));
        // This bitmap is kept so the slider changes can be compared against it.
        Bitmap withNotch = preview(dot);

        int[] bars = {R.id.seekBarNotchWidth, R.id.seekBarNotchHeight, R.id.seekBarNotchRadiusTop,
                R.id.seekBarNotchRadiusBottom, R.id.seekBarNotchFullness};
        String[] keys = {"notchwidth", "notchheight", "notchradiustop", "notchradiusbottom", "notchfullnessbottom"};
        // Slider i gets 40 + i; for example i = 4, fullness, must store 44 under
        // notchfullnessbottom.
        for (int i = 0; i < bars.length; i++) {
            ((SeekBar) dot.findViewById(bars[i])).setProgress(40 + i);
            assertEquals(40 + i, prefs.getInt(K + keys[i], 0));
        }
        Bitmap reshaped = preview(dot);
        // Moving the sliders must change the drawn notch, not just the stored keys.
        assertFalse(reshaped.sameAs(withNotch));

        notch.setChecked(false);
        assertFalse(prefs.getBoolean(K + "enablenotch", true));
        // Turning the notch off must redraw the preview once more.
        assertFalse(preview(dot).sameAs(reshaped));
    }
}
