/*
 * Reusable seek bar listener for the dot settings screen: each instance is bound to one preference
 * key, writes the bar's raw progress under it on every change, then redraws the preview.
 */
package app.borderlight.ui;

import android.widget.SeekBar;

import com.briterio.borderlight.DotSettingsActivity;
import com.briterio.borderlight.JkinHelper;

public class PreferenceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DotSettingsActivity activity;
    /**
     * Fixed at construction, so each bar needs its own instance; two bars given the same key
     * overwrite each other.
     */
    public final String preferenceKey;

    public PreferenceSeekBarListener(DotSettingsActivity dotSettingsActivity, String preferenceKey) {
        this.activity = dotSettingsActivity;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DotSettingsActivity.getPrefs(this.activity).edit().putInt(this.preferenceKey, progress).apply();
        JkinHelper.renderBorderLight(this.activity, this.activity.animImage);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
