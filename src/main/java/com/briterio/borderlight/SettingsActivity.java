package com.briterio.borderlight;

import a.b.d.a.m;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AppHelper;
import app.borderlight.ui.InterstitialAdHelper;
import app.borderlight.ui.PurchaseResultListener;
import app.borderlight.ui.SettingsActionClickListener;
import app.borderlight.ui.SettingsActionOneListener;
import app.borderlight.ui.SettingsActionThreeListener;
import app.borderlight.ui.SettingsActionTwoListener;
import app.borderlight.ui.SettingsAdListener;
import app.borderlight.ui.SettingsBackClickListener;
import app.borderlight.ui.SettingsInAppListener;
import app.borderlight.ui.SettingsRateClickListener;
import app.borderlight.ui.SettingsRemoveAdsListener;
import app.borderlight.ui.SettingsShareClickListener;
import app.borderlight.ui.billing.BillingHelper;

import settings.AppSettings;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * App settings: rate, share, privacy, ads consent and the ad-free purchase.
 */
public class SettingsActivity extends m {
    /** The open settings screen; the consent row and the restart answer use it. */
    public static SettingsActivity currentActivity;

    public BillingHelper billingHelper;
    public RelativeLayout extraLayout;
    public View adFreeLayout;
    public View adFreeDivider;
    public LinearLayout adView;
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        currentActivity = this;

        billingHelper = new BillingHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        billingHelper.startSetup(new SettingsInAppListener(this));

        if(JkinHelper.isNetworkAvailable(this)) {
            try{
                if (!AppSettings.getInstance().getBoolean("REMOVE_ADS",false)) {
                    InterstitialAdHelper.showInterstitial(this);
                    nativeBannerAd = new NativeBannerAd(this, JkinHelper.fbNativeBannerId);
                    nativeBannerAd.setAdListener(new SettingsAdListener(this));
                    nativeBannerAd.loadAd();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        findViewById(R.id.img_back).setOnClickListener(new SettingsBackClickListener(this));
        findViewById(R.id.row_rate).setOnClickListener(new SettingsActionOneListener(this));
        findViewById(R.id.row_share).setOnClickListener(new SettingsActionTwoListener(this));
        findViewById(R.id.row_privacy).setOnClickListener(new SettingsActionThreeListener(this));
        findViewById(R.id.row_developer).setOnClickListener(new SettingsActionClickListener(this));
        findViewById(R.id.row_consent).setOnClickListener(new SettingsRateClickListener(this));

        extraLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        adFreeLayout = findViewById(R.id.row_adsfree);
        adFreeDivider = findViewById(R.id.divider_adsfree);
        adFreeLayout.setOnClickListener(new SettingsShareClickListener(this));
        if (AppSettings.getInstance().getBoolean("REMOVE_ADS", false)) {
            adFreeLayout.setVisibility(View.GONE);
            adFreeDivider.setVisibility(View.GONE);
        }
    }

    public static void openPrivacyPolicy(SettingsActivity activity) {
        AppHelper.openPrivacyPolicy(activity);
    }

    public static void launchPurchase(SettingsActivity activity, String sku) {
        // launch purchase flow of the selected product
        activity.billingHelper.launchPurchaseFlow(activity, sku, 10001,
                new PurchaseResultListener(activity), "");
    }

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
        if (billingHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static NativeBannerAd getNativeBannerAd(SettingsActivity activity) {
        return activity.nativeBannerAd;
    }

    /** Called from the ad listener once the banner has loaded: fills native_banner into ad_layout. */
    public static void showNativeAd(SettingsActivity activity, NativeBannerAd ad) {
        ad.unregisterView();

        RelativeLayout adLayout = (RelativeLayout) activity.findViewById(R.id.ad_layout);
        activity.adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner, adLayout, false);
        adLayout.addView(activity.adView);

        RelativeLayout adChoicesContainer = (RelativeLayout) activity.adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.addView(new AdChoicesView(activity, ad, true), 0);

        TextView adTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = (AdIconView) activity.adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);

        adCallToAction.setText(ad.getAdCallToAction());
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        adSponsoredLabel.setText(ad.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        ad.registerViewForInteraction(activity.adView, adIconView, clickableViews);
    }
}
