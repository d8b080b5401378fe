/*
 * Starts sharing the app on a click by passing the settings activity to AppHelper.shareApp.
 */
package app.borderlight.ui;

import android.view.View;

import app.ads.AppHelper;
import com.briterio.borderlight.SettingsActivity;

public class SettingsShareAppClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsShareAppClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.shareApp(this.activity);
    }
}
