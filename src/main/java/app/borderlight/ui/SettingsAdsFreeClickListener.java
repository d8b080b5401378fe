/*
 * Click handler on the settings screen that starts the ad-free purchase with JkinHelper.adFreeKey,
 * the same key the home screen's ad-free button uses.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.JkinHelper;
import com.briterio.borderlight.SettingsActivity;

public class SettingsAdsFreeClickListener implements View.OnClickListener
{


    private final SettingsActivity activity;

    public SettingsAdsFreeClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        SettingsActivity.launchPurchase(activity, JkinHelper.adFreeKey);

    }
}
