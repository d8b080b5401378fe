/*
 * Click handler on the settings screen whose only action is SettingsActivity.openPrivacyPolicy for
 * the activity it was built with.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.SettingsActivity;

public class SettingsDeveloperClickListener implements View.OnClickListener
{


    private final SettingsActivity activity;

    public SettingsDeveloperClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        SettingsActivity.openPrivacyPolicy(activity);
    }
}
