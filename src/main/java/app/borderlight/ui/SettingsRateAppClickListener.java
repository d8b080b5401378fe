/*
 * Starts the rate-the-app flow on a click by passing the settings activity to AppHelper.rateApp.
 */
package app.borderlight.ui;

import android.view.View;

import app.ads.AppHelper;
import com.briterio.borderlight.SettingsActivity;

public class SettingsRateAppClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsRateAppClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.rateApp(this.activity);
    }
}
