/*
 * Handles the consent dialog's remove-ads button. It cancels the dialog and starts buying
 * JkinHelper.adFreeKey, and RemoveAdsPurchaseListener receives the outcome.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.briterio.borderlight.JkinHelper;

public final class RemoveAdsClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final Context context;
    public final Activity activity;

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        // This depends on AppHelper.billing having been created by initConsent.
        AppHelper.billing.launchPurchaseFlow(this.activity, JkinHelper.adFreeKey, 10001, new RemoveAdsPurchaseListener(this.context), "");
    }

    public RemoveAdsClickListener(Dialog dialog, Context context, Activity activity) {
        this.dialog = dialog;
        this.context = context;
        this.activity = activity;
    }
}
