/*
 * Billing setup listener for the home screen that only logs whether setup succeeded; it does not
 * keep the activity passed in.
 */
package app.borderlight.ui;

import android.util.Log;

import app.borderlight.ui.billing.BillingHelper;
import app.borderlight.ui.billing.BillingResult;

import com.briterio.borderlight.HomeActivity;

public class InAppSetupListener implements BillingHelper.SetupFinishedListener
{


    public InAppSetupListener(HomeActivity activity) {
    }

    @Override
    public void onSetupFinished(BillingResult result) {

        if (result.isSuccess())
        {
            // Both outcomes log at error level under the InApp tag.
            Log.e("InApp","In-app set up OK");
        }
        else
        {
            Log.e("InApp","Failed: " + result);

        }
    }
}
