/*
 * Runs the main menu. Whenever this app is not the current live wallpaper, it resets the border,
 * notch and image preferences to fixed defaults. It starts in-app billing setup and wires the
 * buttons that set the wallpaper, open each settings screen and start the ads-free purchase. With
 * a network and REMOVE_ADS not set, it shows an interstitial and loads a full native ad, which
 * renderAd lays out with the body trimmed to about 90 characters. Purchase results return through
 * onActivityResult to the same BillingHelper that startPurchase uses, and the back key opens a
 * rate dialog.
 */
package com.briterio.borderlight;

import a.b.d.a.m;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.borderlight.ui.AdsFreeClickListener;
import app.borderlight.ui.OpenImgSettingClickListener;
import app.borderlight.ui.InAppSetupListener;
import app.borderlight.ui.OpenCornerSettingsClickListener;
import app.borderlight.ui.HomeAdListener;
import app.borderlight.ui.InterstitialAdHelper;
import app.borderlight.ui.OpenFontSettingClickListener;
import app.borderlight.ui.OpenDotSettingsClickListener;
import app.borderlight.ui.HomePurchaseResultListener;
import app.borderlight.ui.FinishDialogListener;
import app.borderlight.ui.RateNowClickListener;
import app.borderlight.ui.RemoveAdsRestartListener;
import app.borderlight.ui.SetWallpaperClickListener;
import app.borderlight.ui.OpenSettingsClickListener;
import app.borderlight.ui.billing.BillingHelper;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class HomeActivity extends m {
    public LinearLayout setWallpaperButton;
    public LinearLayout borderButton;
    public LinearLayout notchButton;
    public LinearLayout backgroundButton;
    /**
     * Set to this screen just before the billing helper is built from it.
     */
    public Activity hostActivity;
    /**
     * Assigned in onCreate before setup starts; onActivityResult returns early while it is null.
     */
    public BillingHelper billingHelper;
    public LinearLayout nameButton;
    public ImageView settingsImage;
    public RelativeLayout adsFreeLayout;
    public LinearLayout adUnitView;
    /**
     * Stays null when the ad path is skipped or throws before the ad is created.
     */
    public NativeAd nativeAd;
    public RelativeLayout adContainer;
    public NativeAdLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // An empty VmPolicy turns off every StrictMode VM check for the process and replaces any
        // policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        WallpaperManager manager = WallpaperManager.getInstance(this);
        // getWallpaperInfo returns null for a static image wallpaper, so the reset runs both then
        // and when another package's live wallpaper is active. Every opening of this screen in
        // those states overwrites the user's values.
        if(manager.getWallpaperInfo() == null || !manager.getWallpaperInfo().getPackageName().equals(this.getPackageName()))
        {
            // Reset defaults while this app's live wallpaper is not active
            SharedPreferences.Editor edit = this.getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE).edit();

            //border
            edit.putInt("com.briterio.borderlight.cyclespeed", 10);

            edit.putInt("com.briterio.borderlight.bordersize", 20);
            edit.putInt("com.briterio.borderlight.bordersizelockscreen", 20);
            edit.putInt("com.briterio.borderlight.radiusbottom", 76);
            edit.putInt("com.briterio.borderlight.radiustop", 96);


            // Here the notch starts enabled; DotSettingsActivity falls back to false only when
            // this key was never written.
            edit.putBoolean("com.briterio.borderlight.enablenotch", true);
            edit.putBoolean("com.briterio.borderlight.enableimage", false);

            // These five notch keys are the ones DotSettingsActivity binds to its seek bars.
            edit.putInt("com.briterio.borderlight.notchwidth", 158);
            edit.putInt("com.briterio.borderlight.notchheight", 80);
            edit.putInt("com.briterio.borderlight.notchradiustop", 28);
            edit.putInt("com.briterio.borderlight.notchradiusbottom", 50);
            edit.putInt("com.briterio.borderlight.notchfullnessbottom", 82);


            // Locked and unlocked screens get separate image visibility and desaturation values.
            edit.putInt("com.briterio.borderlight.imagevisibilitylocked", 100);
            edit.putInt("com.briterio.borderlight.imagevisibilityunlocked", 40);
            edit.putInt("com.briterio.borderlight.imagedesaturationlocked", 0);
            edit.putInt("com.briterio.borderlight.imagedesaturationunlocked", 50);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process see the new values.
            edit.apply();
        }
        //init billing
        hostActivity = this;
        billingHelper = new BillingHelper(hostActivity,  "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        // Setup results go to InAppSetupListener; the helper is already in the field, so
        // onActivityResult and startPurchase can reach it.
        billingHelper.startSetup(new InAppSetupListener(this));

        //ads
        if(JkinHelper.isNetworkAvailable(this)) {

            // Ads are tried only with a network and without REMOVE_ADS. Exceptions are printed,
            // and the menu buttons are still wired below.
            try{
                if (!AppSettings.getInstance().getBoolean("REMOVE_ADS",false)) {
                    InterstitialAdHelper.showInterstitial(this);

                    // A full NativeAd with media, unlike the banner on the settings screens;
                    // HomeAdListener receives its load events.
                    nativeAd = new NativeAd(this, JkinHelper.fbNativeAdId);
                    nativeAd.setAdListener(new HomeAdListener(this));
                    nativeAd.loadAd();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }


        setWallpaperButton = findViewById(R.id.btn_set_lwp);
        borderButton = findViewById(R.id.btn_border_setting);
        notchButton = findViewById(R.id.btn_notch_setting);
        backgroundButton = findViewById(R.id.btn_bg_setting);
        nameButton = findViewById(R.id.btn_name_setting);
        settingsImage = findViewById(R.id.img_settings);
        adsFreeLayout = findViewById(R.id.rel_adsfree);

        settingsImage.setOnClickListener(new OpenSettingsClickListener(this));
        setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this));
        borderButton.setOnClickListener(new OpenCornerSettingsClickListener(this));
        notchButton.setOnClickListener(new OpenDotSettingsClickListener(this));
        backgroundButton.setOnClickListener(new OpenImgSettingClickListener(this));
        nameButton.setOnClickListener(new OpenFontSettingClickListener(this));
        adsFreeLayout.setOnClickListener(new AdsFreeClickListener(this));

        // REMOVE_ADS is read again here without the network check, so the ads-free entry also
        // shows offline until the flag is set.
        if(!AppSettings.getInstance().getBoolean("REMOVE_ADS",false)) {
            adsFreeLayout.setVisibility(View.VISIBLE);
        }
        else
            adsFreeLayout.setVisibility(View.GONE);


    }

    public final void renderAd(NativeAd ad) {
        // Clears any earlier registration of this ad before the new views are registered at the
        // end.
        ad.unregisterView();

        // Create native UI using the ad metadata.
        nativeAdContainer= findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without attaching, so the unit gets layout params from the container, then
        // added explicitly.
        adUnitView = (LinearLayout) inflater.inflate(R.layout.native_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adUnitView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle;
        MediaView nativeAdMedia;
        TextView nativeAdSocialContext;
        TextView nativeAdBody;
        TextView sponsoredLabel;
        AdIconView nativeAdIcon;
        Button nativeAdCallToAction;
        nativeAdIcon = adUnitView.findViewById(R.id.native_ad_icon);
        nativeAdTitle =  adUnitView.findViewById(R.id.native_ad_title);
        nativeAdMedia =  adUnitView.findViewById(R.id.native_ad_media);
        nativeAdSocialContext =  adUnitView.findViewById(R.id.native_ad_social_context);
        nativeAdBody =  adUnitView.findViewById(R.id.native_ad_body);
        sponsoredLabel =  adUnitView.findViewById(R.id.native_ad_sponsored_label);
        nativeAdCallToAction =  adUnitView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        String adBody = ad.getAdBodyText();
        // Trim the body to about 90 characters on a word boundary
        if(adBody!=null)
        {
            // With returnDelims true, each space comes back as its own one-character token, so
            // summing token lengths follows the exact character positions.
            StringTokenizer st = new StringTokenizer(adBody, " ", true);
            // Bodies of 90 characters or fewer are left as is, and so are bodies of 91 to 93 that
            // already end in "...". For example, a 99-character body of twenty 4-letter words
            // keeps 18 words plus 17 spaces (sum 89), because the next space would reach 90. It
            // becomes 89 characters plus "...".
            if ((adBody.length() > 90)
                    && ((adBody.length() > (90 + 3)) || !adBody.endsWith("..."))) {
                // Tokens include the spaces, since delimiters are returned. sum grows token by
                // token and stops at the first one that would reach 90, so the cut falls between
                // words.
                int sum = 0;
                while (st.hasMoreTokens()) {
                    int nextSum = sum + st.nextToken().length();
                    if (nextSum >= 90) {
                        break;
                    }
                    sum = nextSum;
                }
                // sum stays 0 only when the first token alone reaches 90 characters; such a body
                // is cut at exactly 90.
                if (sum == 0)
                    adBody = adBody.substring(0, 90) + "...";
                else
                    adBody = adBody.substring(0, sum) + "...";
            }
        }
        nativeAdBody.setText(adBody);
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();

        // Register the Title and CTA button to listen for clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The media view and the icon are passed separately for the ad to fill; only the title and
        // the call-to-action button are clickable.
        ad.registerViewForInteraction(adUnitView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
    /**
     * Static forms of the field reads and renderAd that take the activity as an argument.
     */
    public  static NativeAd getNativeAd(HomeActivity activity){
        return activity.nativeAd;
    }
    public static void renderAdFor(HomeActivity activity, NativeAd ad){
        activity.renderAd(ad);
    }
    public  static RelativeLayout getAdsFreeLayout(HomeActivity activity){
        return activity.adsFreeLayout;
    }

    public void showRestartDialog(){

        // dialog for restart app
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Thank you for purchased,Let's Restart app to start ad free app.");
        alertDialog.setCancelable(true);
        // The dialog is cancelable, so dismissing it does nothing; only the Restart button reaches
        // RemoveAdsRestartListener.
        alertDialog.setPositiveButton("Restart", new RemoveAdsRestartListener(this));
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    public void showRateDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("If you enjoy using this app,would you mind taking a moment to rate it?It won't take more than minute.Thank you for your support!");
        alertDialog.setCancelable(true);
        // Rate Now and No, Thanks go to separate listeners; dismissing the dialog without a button
        // leaves the screen open.
        alertDialog.setPositiveButton("Rate Now", new RateNowClickListener(this));
        alertDialog.setNegativeButton("No,Thanks", new FinishDialogListener(this));
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("IN-APP", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Without a helper, the result is dropped and the superclass handler is not called either.
        if (billingHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode,resultCode,data)) {
            // not handled by the helper
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d("IN-APP", "onActivityResult handled by IABUtil.");
        }
    }
    /**
     * Uses request code 10001 and an empty payload string; the result comes back through
     * onActivityResult above, which hands it to this same helper.
     */
    public static void  startPurchase(HomeActivity activity,String sku){
        // launch purchase flow of the selected product
        activity.billingHelper.launchPurchaseFlow(activity, sku ,10001,
                new HomePurchaseResultListener(activity), "");
    }
    /**
     * super is not called, so the back key alone never closes this screen; leaving is up to the
     * rate dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        // show rate dialog on back press
        showRateDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
