/*
 * Handles the answer to the consent request made in AppHelper.initConsent. For users outside the
 * EEA it only logs. For users inside, or whose location is unknown, it copies a stored
 * personalized or non-personalized status into AppSettings flags. It then shows the cancelable
 * consent dialog, including when the status is unknown.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import settings.AppSettings;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener
{
    public final Context context;
    public final Activity activity;

    public ConsentUpdateListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {

        // This check also returns true when the location is unknown, so those users take the EEA
        // path.
        if (ConsentInformation.getInstance(this.context).isRequestLocationInEeaOrUnknown()) {

            Log.e(AppHelper.logTag, "User is from EEA!");

            // Both known statuses clear REMOVE_ADS and set ADS_CONSENT_SET. Only non-personalized
            // sets SHOW_NON_PERSONALIZE_ADS, matching what the dialog's buttons write.
            if (consentStatus == ConsentStatus.PERSONALIZED) {
                Log.e(AppHelper.logTag, "User approve PERSONALIZED Ads!");
                ConsentInformation.getInstance(this.context).setConsentStatus(ConsentStatus.PERSONALIZED);
                AppSettings.getInstance().setBoolean("REMOVE_ADS", false);
                AppSettings.getInstance().setBoolean("SHOW_NON_PERSONALIZE_ADS", false);
                AppSettings.getInstance().setBoolean("ADS_CONSENT_SET", true);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Log.e(AppHelper.logTag, "User approve NON_PERSONALIZED Ads!");
                ConsentInformation.getInstance(this.context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                AppSettings.getInstance().setBoolean("REMOVE_ADS", false);
                AppSettings.getInstance().setBoolean("SHOW_NON_PERSONALIZE_ADS", true);
                AppSettings.getInstance().setBoolean("ADS_CONSENT_SET", true);
            } else if (consentStatus == ConsentStatus.UNKNOWN) {
                Log.e(AppHelper.logTag, "User has neither granted nor declined consent!");
            } else {
                // Any other status returns without showing the dialog.
                return;
            }
            // This line is reached for PERSONALIZED, NON_PERSONALIZED and UNKNOWN, so the dialog
            // shows even when a choice is already stored.
            AppHelper.showConsentDialog(context, activity, true);
        }
        else {
            Log.e(AppHelper.logTag, "User is not from EEA!");
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // On failure no flags change and no dialog appears.
        Log.e(AppHelper.logTag, "Consent Status Failed :" + errorDescription);
    }
}
