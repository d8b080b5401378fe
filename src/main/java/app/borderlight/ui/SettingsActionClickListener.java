package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.SettingsActivity;

public class SettingsActionClickListener implements android.view.View.OnClickListener
{


    private final SettingsActivity activity;

    public SettingsActionClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        SettingsActivity.openPrivacyPolicy(activity);
    }
}
