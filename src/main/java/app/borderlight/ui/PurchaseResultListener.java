/*
 * Handles the result of the remove-ads purchase on the settings screen. A success or an
 * already-owned response sets the REMOVE_ADS flag and hides the ad area, the ad-free offer row and
 * its divider; only a fresh success also asks for a restart. Any other response changes nothing.
 */
package app.borderlight.ui;

import android.view.View;

import app.borderlight.ui.billing.BillingHelper;
import app.borderlight.ui.billing.BillingResult;
import app.borderlight.ui.billing.Purchase;
import app.ads.AppHelper;
import settings.AppSettings;
import com.briterio.borderlight.R;
import com.briterio.borderlight.SettingsActivity;

public class PurchaseResultListener implements BillingHelper.PurchaseCallback {
    public final SettingsActivity activity;

    public PurchaseResultListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onPurchaseFinished(BillingResult billingResult, Purchase purchase) {
        try {
            if (billingResult.isSuccess()) {
                AppHelper.showToastMessage(this.activity, "Ads removed successfully.");
                // The flag is written before any view is touched, so the purchase is remembered
                // even if a later step throws and is caught below.
                AppSettings.getInstance().setBoolean("REMOVE_ADS", true);
                this.activity.showRestartDialog();
                // ad_layout is looked up again here and stored in the activity's extraLayout field
                // before hiding it.
                this.activity.extraLayout = this.activity.findViewById(R.id.ad_layout);
                this.activity.extraLayout.setVisibility(View.GONE);
                this.activity.adFreeLayout.setVisibility(View.GONE);
                this.activity.adFreeDivider.setVisibility(View.GONE);
            } else if (billingResult.responseCode == 7) {
                // 7: the item is already owned
                AppHelper.showToastMessage(this.activity, "Item already purchased.");
                AppSettings.getInstance().setBoolean("REMOVE_ADS", true);
                this.activity.extraLayout = this.activity.findViewById(R.id.ad_layout);
                this.activity.extraLayout.setVisibility(View.GONE);
                this.activity.adFreeLayout.setVisibility(View.GONE);
                this.activity.adFreeDivider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Exceptions, for example from a view that was not found, are only logged; views not
            // yet hidden stay visible.
            e.printStackTrace();
        }
    }
}
