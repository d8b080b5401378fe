/*
 * Opens the image settings screen from its home button and checks that its four seek bars store
 * their values under keys with the "com.briterio.borderlight." prefix, and that the image switch
 * runs a pick flow. With no saved image the switch launches a chooser; a cancelled result turns it
 * back off, and a picked image is copied into the files directory and enables the image. prefs
 * comes from the screen's own getPrefs, so assertions read the same store the screen writes.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImgSettingActivityTest {
    private static final String K = "com.briterio.borderlight.";
    private ImgSettingActivity screen;
    private SharedPreferences prefs;

    @Before
    public void openFromHome() {
        // Opening through HomeButtons gives the screen the exact intent the home button sends.
        screen = HomeButtons.open(R.id.btn_bg_setting, ImgSettingActivity.class).get();
        prefs = ImgSettingActivity.getPrefs(screen);
    }

    @Test
    public void slidersWriteTheirKeys() {
        int[] ids = {R.id.seekBarVisibilityLocked, R.id.seekBarVisibilityUnlocked,
                R.id.seekBarDesaturationLocked, R.id.seekBarDesaturationUnlocked};
        String[] keys = {"imagevisibilitylocked", "imagevisibilityunlocked",
                "imagedesaturationlocked", "imagedesaturationunlocked"};
        // The arrays are paired by index; progress 11 + i gives each slider a distinct value from
        // 11 to 14, so a slider writing another slider's key fails.
        for (int i = 0; i < ids.length; i++) {
            ((SeekBar) screen.findViewById(ids[i])).setProgress(11 + i);
            assertEquals(11 + i, prefs.getInt(K + keys[i], -1));
        }
    }

    @Test
    public void switchWithoutImageAsksForOneAndAPickedImageTurnsItOn() throws Exception {
        File saved = new File(screen.getFilesDir(), "transparant_view.png");
        // The test relies on no saved image being present, the case in which the switch is
        // expected to ask for one.
        assertFalse(saved.exists());
        screen.imageSwitch.performClick();

        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        assertEquals(1, picker.requestCode);
        // The read defaults to true, so this passes only if the key was written as false, not
        // merely left absent.
        assertFalse(prefs.getBoolean(K + "enableimage", true));

        // a cancelled pick turns the switch back off; the next try asks again
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertFalse(screen.imageSwitch.isChecked());
        screen.imageSwitch.performClick();
        picker = shadowOf(screen).getNextStartedActivityForResult();

        // A real 4 by 4 PNG in the cache directory is returned as a file Uri; the byte comparison
        // below requires the saved file to be an exact copy rather than a re-encoding.
        File png = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(prefs.getBoolean(K + "enableimage", false));
        assertTrue(screen.imageSwitch.isChecked());
    }
}
