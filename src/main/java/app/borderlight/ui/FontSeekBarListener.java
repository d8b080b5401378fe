/*
 * Saves each seek bar position as the font size setting and redraws the border light preview into
 * the font screen's animImage.
 */
package app.borderlight.ui;

import android.widget.SeekBar;

import settings.AppSettings;
import com.briterio.borderlight.FontSettingActivity;
import com.briterio.borderlight.JkinHelper;

public class FontSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FontSettingActivity activity;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public FontSeekBarListener(FontSettingActivity fontSettingActivity) {
        this.activity = fontSettingActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every progress change, including ones set from code where fromUser is false; the
        // raw progress is stored unscaled, so a bar at 0 stores 0.
        AppSettings.getInstance().setInt(JkinHelper.fontSizeKey, progress);
        JkinHelper.renderBorderLight(this.activity, this.activity.animImage);
    }
}
