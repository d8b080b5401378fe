/*
 * Handles the consent dialog's non-personalized button. It closes the dialog and shows a thank-you
 * toast. It then sets the AppSettings flags for ads kept, non-personalized and consent recorded,
 * and stores NON_PERSONALIZED in ConsentInformation.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.briterio.borderlight.R;

import settings.AppSettings;

public final class NonPersonalizedAdsClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final Context context;

    public NonPersonalizedAdsClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        String message = this.context.getResources().getString(R.string.thank_you);
        AppHelper.showToastMessage(context, message);
        // These are the same three keys and values ConsentUpdateListener writes for a stored
        // non-personalized status.
        AppSettings.getInstance().setBoolean("REMOVE_ADS", false);
        AppSettings.getInstance().setBoolean("SHOW_NON_PERSONALIZE_ADS", true);
        AppSettings.getInstance().setBoolean("ADS_CONSENT_SET", true);
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
    }
}
