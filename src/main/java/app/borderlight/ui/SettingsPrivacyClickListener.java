/*
 * Opens the privacy policy on a click by passing the settings activity to
 * AppHelper.openPrivacyPolicy.
 */
package app.borderlight.ui;

import android.view.View;

import app.ads.AppHelper;
import com.briterio.borderlight.SettingsActivity;

public class SettingsPrivacyClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsPrivacyClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.openPrivacyPolicy(this.activity);
    }
}
