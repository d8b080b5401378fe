/*
 * Persists the notch switch in the dot screen's shared preferences, then redraws the preview into
 * its animImage.
 */
package app.borderlight.ui;

import android.widget.CompoundButton;

import com.briterio.borderlight.DotSettingsActivity;
import com.briterio.borderlight.JkinHelper;

public class NotchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DotSettingsActivity activity;

    public NotchToggleListener(DotSettingsActivity dotSettingsActivity) {
        this.activity = dotSettingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // apply() writes to disk asynchronously, but the in-memory preferences hold the new value
        // at once, before the render call runs.
        DotSettingsActivity.getPrefs(this.activity).edit().putBoolean("com.briterio.borderlight.enablenotch", isChecked).apply();
        JkinHelper.renderBorderLight(this.activity, this.activity.animImage);
    }
}
