/*
 * Seek bar listener for the corner settings screen. It saves each progress value under the
 * preference key it was built with, then redraws the border preview; touch start and stop do
 * nothing.
 */
package app.borderlight.ui;

import android.widget.SeekBar;

import com.briterio.borderlight.CornerSettingsActivity;
import com.briterio.borderlight.JkinHelper;

public class CornerSeekBarListener implements SeekBar.OnSeekBarChangeListener
{


    private final CornerSettingsActivity activity;
    private final String prefKey;

    public CornerSeekBarListener(CornerSettingsActivity activity, String prefKey)
    {
        this.activity = activity;
        this.prefKey = prefKey;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {

        // Runs for every change, including changes set in code, because fromUser is ignored.
        // apply() updates the in-memory value at once, so anything reading this key during the
        // render below already sees it.
        CornerSettingsActivity.getPrefs(activity).edit().putInt(prefKey, progress).apply();
        JkinHelper.renderBorderLight(activity, CornerSettingsActivity.getBorderPreview(activity));
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }
}
