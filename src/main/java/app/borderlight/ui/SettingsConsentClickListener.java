/*
 * Click handler on the settings screen that opens the consent flow when a network is available;
 * otherwise a toast asks the user to turn on internet.
 */
package app.borderlight.ui;

import android.view.View;

import app.ads.AppHelper;

import com.briterio.borderlight.SettingsActivity;

public class SettingsConsentClickListener implements View.OnClickListener
{


    private final SettingsActivity activity;

    public SettingsConsentClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {

        if(AppHelper.isNetworkAvailable(activity))
        {
            // Passes both this listener's activity and the static
            // SettingsActivity.currentActivity.
            AppHelper.initConsent(activity, SettingsActivity.currentActivity);
        }

        else
        {
            AppHelper.showToast(activity, "Please enable your internet connection!");

        }
    }
}
