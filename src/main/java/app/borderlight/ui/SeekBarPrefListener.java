/*
 * Seek bar listener for the image settings screen that saves each progress value under the key it
 * was built with; touch start and stop do nothing.
 */
package app.borderlight.ui;

import android.widget.SeekBar;

import com.briterio.borderlight.ImgSettingActivity;

public class SeekBarPrefListener implements SeekBar.OnSeekBarChangeListener {

    private final ImgSettingActivity activity;
    private final String prefKey;

    public SeekBarPrefListener(ImgSettingActivity activity, String prefKey)
    {
        this.activity = activity;
        this.prefKey = prefKey;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // fromUser is ignored, so progress set in code, e.g. setProgress(40), also writes 40.
        ImgSettingActivity.getPrefs(activity).edit().putInt(prefKey, progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
