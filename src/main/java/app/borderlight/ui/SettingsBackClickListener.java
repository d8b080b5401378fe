/*
 * Click handler that sends a back button on the settings screen to the activity's onBackPressed,
 * matching the system back key.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.SettingsActivity;

public class SettingsBackClickListener implements View.OnClickListener
{


    private final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {

        activity.onBackPressed();
    }
}
