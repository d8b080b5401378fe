/*
 * Gets the remove-ads purchase result. It sets REMOVE_ADS to true and shows a toast when the
 * purchase succeeds or the item is already owned. Any other result changes nothing and shows
 * nothing.
 */
package app.ads;

import android.content.Context;

import app.borderlight.ui.billing.BillingHelper;
import app.borderlight.ui.billing.BillingResult;
import app.borderlight.ui.billing.Purchase;
import settings.AppSettings;

public final class RemoveAdsPurchaseListener implements BillingHelper.PurchaseCallback
{
    public final Context context;

    public RemoveAdsPurchaseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPurchaseFinished(BillingResult billingResult, Purchase purchase) {
        // Exceptions from the toast or the settings write are caught and printed, so they do not
        // leave the callback.
        try {
            if (billingResult.isSuccess()) {
                AppHelper.showToastMessage(this.context, "Ads removed successfully!");
                AppSettings.getInstance().setBoolean("REMOVE_ADS", true);
            }
            // 7: item already owned
            else if (billingResult.responseCode == 7) {
                AppHelper.showToastMessage(this.context, "Item already purchased.");
                AppSettings.getInstance().setBoolean("REMOVE_ADS", true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
