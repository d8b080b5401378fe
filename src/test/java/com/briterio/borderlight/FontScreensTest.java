/*
 * Tests the name screen and the font list. Each name screen change is written to AppSettings under
 * JkinHelper's keys as soon as it happens, and a new instance of the screen shows the stored
 * values again. The font list marks the stored style and stores the style for a tapped row.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class FontScreensTest {
    @Test
    public void nameScreenSavesTextSizeAndStrokeAndShowsThemAgain() {
        FontSettingActivity screen = Robolectric.buildActivity(FontSettingActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("Ann");
        ((SeekBar) screen.findViewById(R.id.sb_name_size)).setProgress(99);
        CheckBox stroke = screen.findViewById(R.id.cb_stroke);
        // The stroke box starts checked when nothing has been stored yet.
        assertTrue(stroke.isChecked());
        stroke.setChecked(false);

        AppSettings settings = AppSettings.getInstance();
        assertEquals("Ann", settings.getString(JkinHelper.textKey, null));
        assertEquals(99, settings.getInt(JkinHelper.fontSizeKey, 0));
        // Read with a default of true, so only a written false passes.
        assertFalse(settings.getBoolean(JkinHelper.borderKey, true));

        // A second instance has to take its text, size and stroke from AppSettings, not from the
        // first screen.
        FontSettingActivity again = Robolectric.buildActivity(FontSettingActivity.class).setup().get();
        assertEquals("Ann", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals(99, ((SeekBar) again.findViewById(R.id.sb_name_size)).getProgress());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_stroke)).isChecked());

        // a cleared name, which the wallpaper draws as none, shows as an empty field
        ((EditText) again.findViewById(R.id.et_name)).setText("");
        // Clearing the field stores an empty name, which a new screen shows as empty rather than
        // as any default.
        FontSettingActivity cleared = Robolectric.buildActivity(FontSettingActivity.class).setup().get();
        assertEquals("", ((EditText) cleared.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void fontListMarksStoredStyleAndStoresTappedOne() {
        // Styles are stored one-based against zero-based rows, so a stored 2 marks row 1, and
        // tapping row 0 stores 1.
        AppSettings.getInstance().setInt(JkinHelper.fontStyleKey, 2);
        FontStyleActivity screen = Robolectric.buildActivity(FontStyleActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_font_style);
        // One row per font file.
        assertEquals(JkinHelper.fontFiles.size(), list.getAdapter().getCount());

        assertEquals(R.drawable.radio_uncheck, radioOf(list, 0));
        assertEquals(R.drawable.radio_check, radioOf(list, 1));

        // A freshly built row is clicked, so the click handling belongs to each row view the
        // adapter builds.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(1, AppSettings.getInstance().getInt(JkinHelper.fontStyleKey, 0));
        assertEquals(R.drawable.radio_check, radioOf(list, 0));
        assertEquals(R.drawable.radio_uncheck, radioOf(list, 1));
    }

    /**
     * Builds a new row each time, so it reflects the stored style at the moment of the call; the
     * radio is identified by the drawable resource its image was created from.
     */
    private static int radioOf(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        ImageView radio = row.findViewById(R.id.iv_radio);
        return shadowOf(radio.getDrawable()).getCreatedFromResId();
    }
}
