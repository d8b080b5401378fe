/*
 * Purchase callback on the home screen that turns ads off after the ad-free purchase. A successful
 * result and result code 7, which the code reports as an item already purchased, both set
 * REMOVE_ADS, hide the ad container and the ad-free layout, and offer a restart. The two cases
 * differ only in their toast text and in whether the restart dialog comes first or last. Any other
 * result does nothing.
 */
package app.borderlight.ui;

import android.view.View;

import app.ads.AppHelper;
import app.borderlight.ui.billing.BillingHelper;
import app.borderlight.ui.billing.BillingResult;
import app.borderlight.ui.billing.Purchase;

import com.briterio.borderlight.HomeActivity;
import com.briterio.borderlight.R;

public class HomePurchaseResultListener implements BillingHelper.PurchaseCallback {

    private final HomeActivity activity;

    public HomePurchaseResultListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase info) {

        // Any exception, such as ad_layout not being found so setVisibility fails, is printed, and
        // the remaining steps are skipped.
        try
        {

            if(result.isSuccess())
            {
                AppHelper.showToastMessage(activity,"Ads removed successfully.");
                settings.AppSettings.getInstance().setBoolean("REMOVE_ADS", true);
                activity.showRestartDialog();
                // The container is looked up from the layout again and stored on the activity's
                // field before it is hidden.
                activity.adContainer = activity.findViewById(R.id.ad_layout);
                activity.adContainer.setVisibility(View.GONE);
                HomeActivity.getAdsFreeLayout(activity).setVisibility(View.GONE);

            }

            else if (result.responseCode == 7)
            {
                AppHelper.showToastMessage(activity,"Item already purchased.");
                settings.AppSettings.getInstance().setBoolean("REMOVE_ADS", true);
                activity.adContainer = activity.findViewById(R.id.ad_layout);
                activity.adContainer.setVisibility(View.GONE);
                HomeActivity.getAdsFreeLayout(activity).setVisibility(View.GONE);
                activity.showRestartDialog();

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
