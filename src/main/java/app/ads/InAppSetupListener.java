/*
 * Gets the result of the billing setup started in AppHelper.initConsent and only logs success or
 * failure, changing no state.
 */
package app.ads;

import android.util.Log;

import app.borderlight.ui.billing.BillingHelper;
import app.borderlight.ui.billing.BillingResult;

public final class InAppSetupListener implements BillingHelper.SetupFinishedListener
{
    @Override
    public void onSetupFinished(BillingResult billingResult) {
        if (!billingResult.isSuccess()) {
            Log.e(AppHelper.logTag, "In-app set up Failed: " + billingResult);
        } else {
            Log.e(AppHelper.logTag, "In-app set up OK");
        }
    }
}
