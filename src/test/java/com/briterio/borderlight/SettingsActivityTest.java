/*
 * Opens the settings screen from its home button and checks the intent each row starts, the
 * ad-free purchase request, the consent dialog shown for a SIM country in the EEA, the back
 * button, and how billing answers change the screen. InAppBillingService.answer sets the store's
 * reply before the screen opens, and unpaid() resets it after every test.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @After
    public void unpaid() {
        InAppBillingService.reset();
    }

    private static SettingsActivity open() {
        // Each call builds a new home screen and a new settings screen through HomeButtons.
        return HomeButtons.open(R.id.img_settings, SettingsActivity.class).get();
    }

    private static Intent clickRow(SettingsActivity screen, int row) {
        screen.findViewById(row).performClick();
        // Rows that start nothing give null, so callers reading from the result throw.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachRowStartsWhatItsListenerNames() {
        // An OK answer (0) is set before the screen opens.
        InAppBillingService.answer(0, null, null);
        SettingsActivity screen = open();
        String pkg = screen.getPackageName();

        assertEquals("market://details?id=" + pkg, clickRow(screen, R.id.row_rate).getDataString());
        // The share row starts a chooser, and the send intent it wraps sits in EXTRA_INTENT; its
        // text must end with the store URL followed by the package name.
        Intent share = clickRow(screen, R.id.row_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(JkinHelper.playStoreUrl + pkg));
        // The privacy and developer rows both open developerUrl.
        assertEquals(JkinHelper.developerUrl, clickRow(screen, R.id.row_privacy).getDataString());
        assertEquals(JkinHelper.developerUrl, clickRow(screen, R.id.row_developer).getDataString());

        screen.adFreeLayout.performClick();
        ShadowActivity.IntentForResult buy = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10001, buy.requestCode);
        // The purchase request must carry adFreeKey as ITEM_ID and request code 10001.
        assertEquals(JkinHelper.adFreeKey, buy.intent.getStringExtra("ITEM_ID"));

        // the consent row asks a user in the EEA with the consent dialog
        shadowOf((TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        screen.findViewById(R.id.row_consent).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.eudialog_rel_continue));

        screen.findViewById(R.id.img_back).performClick();
        // The back image finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void consentDialogsRemoveAdsAnswerReachesItsListener() {
        InAppBillingService.answer(0, null, null);
        SettingsActivity screen = open();
        shadowOf((TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        screen.findViewById(R.id.row_consent).performClick();
        ShadowLooper.idleMainLooper();
        // The remove-ads button inside the consent dialog starts the purchase screen for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.eudialog_rel_removeads).performClick();

        // the store's purchase screen answers "already owned"
        ShadowActivity.IntentForResult buy = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 7));
        // REMOVE_ADS becoming true shows that the dialog's purchase answer reached the code that
        // stores it.
        assertTrue(AppSettings.getInstance().getBoolean("REMOVE_ADS", false));
    }

    @Test
    public void alreadyOwnedAnswerRemovesAdsAndHidesTheirRows() {
        InAppBillingService.answer(7, null, null);
        SettingsActivity screen = open();
        // The row is still shown although the answer is 7, so ownership is found only when the row
        // is clicked.
        assertEquals(View.VISIBLE, screen.adFreeLayout.getVisibility());

        // No purchase result is delivered; the click alone must store REMOVE_ADS and hide the ad
        // layout, the ad-free row and its divider.
        screen.adFreeLayout.performClick();
        assertTrue(AppSettings.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.GONE, screen.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, screen.adFreeLayout.getVisibility());
        assertEquals(View.GONE, screen.adFreeDivider.getVisibility());

        // reopened, the screen loads no banner and leaves the ad-free row out
        SettingsActivity again = open();
        assertEquals(View.GONE, again.adFreeLayout.getVisibility());
        assertEquals(null, SettingsActivity.getNativeBannerAd(again));
    }
}
