/*
 * Robolectric tests of AppHelper's consent check, where the SIM country decides whether a dialog
 * appears. A German SIM gets the dialog and a US SIM gets none. Each button is checked for its
 * effect: the status stored in ConsentInformation, the AppSettings flags, the privacy link, and
 * the purchase screen. The store answer set through InAppBillingService is reset in a finally
 * block, so later tests run without a store.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.briterio.borderlight.JkinHelper;
import com.briterio.borderlight.R;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ConsentDialogTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Runs the app's consent check for a user whose SIM says the given country. */
    private Dialog consentCheck(String country) {
        // The shadow TelephonyManager supplies the SIM country that the consent check reads.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
        AppHelper.initConsent(activity, activity);
        // Idling the main looper runs the posted consent callbacks, so any dialog exists before
        // the latest one is read; the result is null when none was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private ConsentStatus storedStatus() {
        // A one-element array lets the anonymous listener hand back the status, because it can
        // only capture effectively final locals.
        final ConsentStatus[] status = new ConsentStatus[1];
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(new String[] {JkinHelper.adPublisherId},
                new ConsentInfoUpdateListener() {
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        status[0] = consentStatus;
                    }

                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                    }
                });
        // If the update fails, the slot keeps null and the caller's equality checks fail.
        shadowOf(Looper.getMainLooper()).idle();
        return status[0];
    }

    @Test
    public void eeaUserWithUnknownStatusGetsDialogWhoseButtonsRecordTheChoice() {
        Dialog dialog = consentCheck("de");
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Before any button is tapped, nothing has been recorded yet.
        assertEquals(ConsentStatus.UNKNOWN, storedStatus());
        assertEquals("We care about your privacy & data security. We keep this app free by showing ads.",
                ((TextView) dialog.findViewById(R.id.eudialog_txt_care)).getText().toString());

        dialog.findViewById(R.id.eudialog_rel_continue).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ConsentStatus.PERSONALIZED, storedStatus());
        assertTrue(AppSettings.getInstance().getBoolean("ADS_CONSENT_SET", false));
        // Read with a default of true, so the check passes only if Continue actually wrote false.
        assertFalse(AppSettings.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", true));

        // Reopens the dialog directly, without going through the country check again.
        AppHelper.showConsentDialog(activity, activity, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.eudialog_rel_irrelevant).performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, storedStatus());
        // Read with a default of false, so only a written true passes.
        assertTrue(AppSettings.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false));

        AppHelper.showConsentDialog(activity, activity, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.eudialog_lbl_learnmore).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Learn more opens a plain view intent on the developer URL.
        assertEquals(JkinHelper.developerUrl, privacy.getDataString());

        // With a store present, "remove ads" opens its purchase screen for the ad-free item.
        InAppBillingService.answer(0, null, null);
        // The reset sits in finally so an assertion failure cannot leave the store answer in place
        // for other tests.
        try {
            Dialog last = consentCheck("de");
            last.findViewById(R.id.eudialog_rel_removeads).performClick();
            assertFalse(last.isShowing());
            ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
            // 10001 is also the request code SettingsActivity.launchPurchase uses.
            assertEquals(10001, buy.requestCode);
            // The ITEM_ID extra names the ad-free product key from JkinHelper.
            assertEquals(JkinHelper.adFreeKey, buy.intent.getStringExtra("ITEM_ID"));
        } finally {
            InAppBillingService.reset();
        }
    }

    @Test
    public void userOutsideEeaGetsNoDialog() {
        // A null latest dialog means the check finished without showing anything to a US SIM user.
        assertNull(consentCheck("us"));
    }
}
