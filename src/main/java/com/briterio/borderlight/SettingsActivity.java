/*
 * Builds the settings screen: the window is widened to draw under the system bars, billing setup
 * starts, and if the network is up and "REMOVE_ADS" is not stored as true, an interstitial is
 * shown and a native banner starts loading. Each row gets a listener object built around this
 * activity. The static helpers take the activity as a parameter and act on its public fields, so
 * they work only after onCreate has filled them. Activity results are offered to AppHelper's
 * billing helper first, then to this screen's own helper, and only then to super.
 */
package com.briterio.borderlight;

import a.b.d.a.m;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.ads.AppHelper;
import app.borderlight.ui.InterstitialAdHelper;
import app.borderlight.ui.PurchaseResultListener;
import app.borderlight.ui.SettingsDeveloperClickListener;
import app.borderlight.ui.SettingsRateAppClickListener;
import app.borderlight.ui.SettingsPrivacyClickListener;
import app.borderlight.ui.SettingsShareAppClickListener;
import app.borderlight.ui.SettingsAdListener;
import app.borderlight.ui.SettingsBackClickListener;
import app.borderlight.ui.SettingsInAppListener;
import app.borderlight.ui.SettingsConsentClickListener;
import app.borderlight.ui.SettingsRemoveAdsListener;
import app.borderlight.ui.SettingsAdsFreeClickListener;
import app.borderlight.ui.billing.BillingHelper;

import settings.AppSettings;

import com.facebook.ads.NativeBannerAd;


/**
 * App settings: rate, share, privacy, ads consent and the ad-free purchase.
 */
public class SettingsActivity extends m {
    /** The open settings screen; the consent row and the restart answer use it. */
    public static SettingsActivity currentActivity;

    /**
     * Created in onCreate before any row is wired; launchPurchase and onActivityResult both rely
     * on it being set.
     */
    public BillingHelper billingHelper;
    public RelativeLayout extraLayout;
    /**
     * The ad-free row and its divider are hidden together, so the list never shows a stray divider
     * once the purchase is stored.
     */
    public View adFreeLayout;
    public View adFreeDivider;
    /**
     * Stays null when there is no network, when ads are removed, or when building the ad throws,
     * so getNativeBannerAd can return null.
     */
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are added before super.onCreate and setContentView, so the layout is placed
        // under the system bars from the start.
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        // Each new instance replaces the previous one here, so the field names the settings screen
        // created last.
        currentActivity = this;

        billingHelper = new BillingHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        // The setup result arrives at SettingsInAppListener; this activity only starts the setup.
        billingHelper.startSetup(new SettingsInAppListener(this));

        // With no network, no ad is requested at all and nativeBannerAd keeps its null.
        if(JkinHelper.isNetworkAvailable(this)) {
            try{
                // The default of false means a fresh install, with nothing stored yet, shows ads.
                if (!AppSettings.getInstance().getBoolean("REMOVE_ADS",false)) {
                    InterstitialAdHelper.showInterstitial(this);
                    // The placement id is read from JkinHelper at this moment, so an id the
                    // splash's remote config has already written is used.
                    nativeBannerAd = new NativeBannerAd(this, JkinHelper.fbNativeBannerId);
                    nativeBannerAd.setAdListener(new SettingsAdListener(this));
                    // Loading is asynchronous; the outcome goes to SettingsAdListener, not back to
                    // this method.
                    nativeBannerAd.loadAd();
                }
            }
            catch (Exception e){
                // Any ad failure is printed and swallowed, so the rows below are still wired.
                e.printStackTrace();
            }
        }

        findViewById(R.id.img_back).setOnClickListener(new SettingsBackClickListener(this));
        findViewById(R.id.row_rate).setOnClickListener(new SettingsRateAppClickListener(this));
        findViewById(R.id.row_share).setOnClickListener(new SettingsShareAppClickListener(this));
        findViewById(R.id.row_privacy).setOnClickListener(new SettingsPrivacyClickListener(this));
        findViewById(R.id.row_developer).setOnClickListener(new SettingsDeveloperClickListener(this));
        findViewById(R.id.row_consent).setOnClickListener(new SettingsConsentClickListener(this));

        extraLayout = findViewById(R.id.ad_layout);
        adFreeLayout = findViewById(R.id.row_adsfree);
        adFreeDivider = findViewById(R.id.divider_adsfree);
        adFreeLayout.setOnClickListener(new SettingsAdsFreeClickListener(this));
        // Checked apart from the network test above, so a bought ad-free state hides the row even
        // offline.
        if (AppSettings.getInstance().getBoolean("REMOVE_ADS", false)) {
            adFreeLayout.setVisibility(View.GONE);
            adFreeDivider.setVisibility(View.GONE);
        }
    }

    public static void openPrivacyPolicy(SettingsActivity activity) {
        AppHelper.openPrivacyPolicy(activity);
    }

    /**
     * Needs onCreate to have run, since it dereferences billingHelper. The request code 10001 is
     * the same one the consent dialog's purchase uses, and onActivityResult hands results with it
     * to the helpers.
     */
    public static void launchPurchase(SettingsActivity activity, String sku) {
        // launch purchase flow of the selected product
        activity.billingHelper.launchPurchaseFlow(activity, sku, 10001,
                new PurchaseResultListener(activity), "");
    }

    /**
     * A single Restart button is offered; because the dialog is cancelable, back or an outside tap
     * closes it without restarting.
     */
    public void showRestartDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Thank you for purchased,Let's Restart app to start ad free app.");
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton("Restart", new SettingsRemoveAdsListener(this));
        alertDialog.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("IN-APP", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Before onCreate has built the helper, the result is dropped here and does not reach
        // super either.
        if (billingHelper == null) return;
        // The consent dialog's "remove ads" flow runs on AppHelper's billing helper.
        if (AppHelper.billing != null && AppHelper.billing.handleActivityResult(requestCode, resultCode, data)) return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // Only a result that neither billing helper claims reaches the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns null in each case where onCreate did not build the banner.
     */
    public static NativeBannerAd getNativeBannerAd(SettingsActivity activity) {
        return activity.nativeBannerAd;
    }

    /** Called from the ad listener once the banner has loaded. */
    public static void showNativeAd(SettingsActivity activity, NativeBannerAd ad) {
        // The activity is passed along so JkinHelper can place the banner into this screen's
        // views.
        JkinHelper.renderNativeBanner(activity, ad);
    }
}
