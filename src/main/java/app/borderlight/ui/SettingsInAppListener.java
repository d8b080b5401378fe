/*
 * Billing setup listener for the settings screen that only logs whether setup succeeded; the
 * activity passed in is not kept.
 */
package app.borderlight.ui;

import android.util.Log;

import app.borderlight.ui.billing.BillingHelper;
import app.borderlight.ui.billing.BillingResult;

import com.briterio.borderlight.SettingsActivity;

public class SettingsInAppListener implements BillingHelper.SetupFinishedListener
{


    public SettingsInAppListener(SettingsActivity activity) {
    }

    @Override
    public void onSetupFinished(BillingResult result) {

        if (result.isSuccess())
        {
            // Success is also logged at error level, under the same InApp tag as failures.
            Log.e("InApp","In-app set up OK");
        }
        else
        {
            Log.e("InApp","Failed: " + result);

        }
    }
}
