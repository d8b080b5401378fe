/*
 * Drives the home screen under Robolectric and checks its behaviour through the intents it starts,
 * the dialogs it shows, view visibility and stored preferences: its buttons, ad body rendering,
 * the rate dialog on back, the ad-free purchase path and the defaults it writes on start. The
 * home() helper builds the activity, drains the main looper so work posted during start-up
 * finishes, and clears the intents already started, so each test reads only what its own action
 * starts. Billing answers and the active wallpaper are held in statics that tests set, so tearDown
 * resets both after every test.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.facebook.ads.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import settings.AppSettings;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperShadow.class)
public class HomeActivityTest {
    /**
     * Both values outlive a single test: reset() keeps an answer set by one test from reaching the
     * next, and nulling info makes WallpaperShadow report no live wallpaper again.
     */
    @After
    public void tearDown() {
        InAppBillingService.reset();
        WallpaperShadow.info = null;
    }

    /** The home screen after its start-up ads have settled, with nothing started yet. */
    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs everything the activity posted to the main thread during setup, so the screen is
        // settled before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        // Without this, getNextStartedActivity could return an intent started during start-up
        // instead of the one a test's click causes.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    @Test
    public void buttonsOpenTheScreensTheirNamesSay() {
        HomeActivity home = home();
        int[] buttons = {R.id.btn_border_setting, R.id.btn_notch_setting, R.id.btn_bg_setting,
                R.id.btn_name_setting, R.id.img_settings};
        Class<?>[] screens = {CornerSettingsActivity.class, DotSettingsActivity.class,
                ImgSettingActivity.class, FontSettingActivity.class, SettingsActivity.class};
        // The two arrays are paired by index, so buttons[i] must open screens[i]; each click's
        // intent is consumed here, so the next iteration reads only its own.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void nativeAdTakesItsOwnIdAndItsBodyIsCutBetweenWords() {
        String nativeId = JkinHelper.fbNativeAdId;
        // fbNativeAdId is a shared static, so it is restored in finally even if the assertion
        // fails; an empty id is expected to leave adUnitView null.
        try {
            JkinHelper.fbNativeAdId = "";
            assertEquals(null, home().adUnitView);
        } finally {
            JkinHelper.fbNativeAdId = nativeId;
        }

        HomeActivity home = home();
        // The body is 80 'a's, a space, 20 'b's and " c d e f"; the expected text keeps only the
        // 80 'a's plus " ...", so the cut must land on the space at index 80 and never inside the
        // run of 'b's.
        String body = "a".repeat(80) + " " + "b".repeat(20) + " c d e f";
        // renderAdFor is called directly with an anonymous NativeAd whose body text is overridden,
        // so the body is fixed without any ad being loaded.
        HomeActivity.renderAdFor(home, new NativeAd(home, nativeId) {
            public String getAdBodyText() {
                return body;
            }
        });
        TextView shown = home.adUnitView.findViewById(R.id.native_ad_body);
        assertEquals("a".repeat(80) + " ...", shown.getText().toString());
    }

    /** Taps the middle of the first view showing word, as a finger would. */
    private static void tap(Activity screen, String word) {
        View decor = screen.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        decor.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws IndexOutOfBoundsException when no view on the screen shows the word.
        View view = found.get(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap point is the view's centre in window coordinates; a view at (40, 100) sized 200
        // by 60 is tapped at (140, 130).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching DOWN then UP through the decor view runs real hit-testing and touch
        // handling, unlike performClick on a known view.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click to the main thread when the UP event arrives, so the looper must
        // idle before the click's effects can be seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsOnTheWordsSettingsAndBackOpenAndCloseTheSettingsScreen() {
        HomeActivity home = home();
        tap(home, "Settings");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the home screen started, so the settings screen receives exactly
        // what the tap sent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(settings, "Back");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateDialogRatesOrFinishes() {
        HomeActivity home = home();
        // Back on the home screen shows the rate dialog; the positive button must start an
        // ACTION_VIEW market intent, close the dialog and leave the activity running.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.briterio.borderlight", rate.getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press shows a new dialog, and its negative button is the one expected to
        // finish the activity.
        home.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void alreadyOwnedAnswerRemovesAds() {
        // The answer is set before home() builds the activity; the settings test labels code 7 as
        // "already owned".
        InAppBillingService.answer(7, null, null);
        HomeActivity home = home();
        // No purchase result is ever delivered: the click alone is expected to store REMOVE_ADS,
        // hide the ad layout and the ad-free row, and show a dialog.
        home.findViewById(R.id.rel_adsfree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppSettings.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.GONE, home.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rel_adsfree).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void unpaidPurchaseLeavesAdsOn() {
        // No billing service on the device.
        HomeActivity home = home();
        // With no answer set, the click must leave REMOVE_ADS false.
        home.findViewById(R.id.rel_adsfree).performClick();
        assertFalse(AppSettings.getInstance().getBoolean("REMOVE_ADS", false));

        // The store answers OK, but the signature does not verify with the app's key.
        InAppBillingService.answer(0, "{\"productId\":\"" + JkinHelper.adFreeKey + "\"}", "c2lnbmF0dXJl");
        home = home();
        home.findViewById(R.id.rel_adsfree).performClick();
        // The purchase screen is started for a result with request code 10001, and receiveResult
        // hands back the purchase data that InAppBillingService.purchaseResult() supplies.
        ShadowActivity.IntentForResult buy = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(10001, buy.requestCode);
        shadowOf(home).receiveResult(buy.intent, Activity.RESULT_OK, InAppBillingService.purchaseResult());
        assertFalse(AppSettings.getInstance().getBoolean("REMOVE_ADS", false));
        // The ad-free row stays visible, so the failed check must leave the screen's ad state
        // unchanged.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel_adsfree).getVisibility());
    }

    @Test
    public void defaultsAreWrittenOnlyWhileAnotherWallpaperRuns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE);
        String size = "com.briterio.borderlight.bordersize";
        Intent service = new Intent().setComponent(new ComponentName(app, JkinBorderlightService.class));
        // WallpaperInfo reads the wallpaper's meta-data from the resolved service entry, hence
        // GET_META_DATA; get(0) needs JkinBorderlightService declared in the manifest.
        WallpaperShadow.info = new WallpaperInfo(app, app.getPackageManager()
                .queryIntentServices(service, PackageManager.GET_META_DATA).get(0));

        // This app's wallpaper is active: the user's edits stay.
        prefs.edit().putInt(size, 5).commit();
        // The returned activity is ignored; only what its start-up writes to prefs is checked.
        home();
        assertEquals(5, prefs.getInt(size, 0));

        // Another live wallpaper is active.
        WallpaperShadow.info.getServiceInfo().packageName = "org.example.other";
        home();
        // The defaults, 20 for border size and 158 for notch width, overwrite the user's 5.
        assertEquals(20, prefs.getInt(size, 0));
        assertEquals(158, prefs.getInt("com.briterio.borderlight.notchwidth", 0));

        // A still image (no live wallpaper).
        WallpaperShadow.info = null;
        // The size is set back to 5 first, so reading 20 afterwards proves a fresh write.
        prefs.edit().putInt(size, 5).commit();
        home();
        assertEquals(20, prefs.getInt(size, 0));
    }
}
