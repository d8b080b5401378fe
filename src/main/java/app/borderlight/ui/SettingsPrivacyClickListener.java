package app.borderlight.ui;

import android.content.Context;
import android.view.View;

import app.ads.AppHelper;
import com.briterio.borderlight.SettingsActivity;

/**
 * Click handler for the third settings action, which opens the privacy policy.
 */
public class SettingsPrivacyClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsPrivacyClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        // The activity is passed as a Context for opening the page.
        AppHelper.openPrivacyPolicy((Context) this.activity);
    }
}
