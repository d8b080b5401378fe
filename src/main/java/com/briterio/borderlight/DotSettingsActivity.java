/*
 * Runs the notch settings screen: five seek bars and a switch are loaded from the private
 * "com.briterio.borderlight" preferences, and each is then given a listener that writes changes
 * back. An image shows the border light preview through JkinHelper.renderBorderLight. When the
 * network is up and the REMOVE_ADS setting is not true, onCreate also shows an interstitial and
 * starts loading a native banner. renderAd builds that banner into R.id.ad_layout, and onDestroy
 * releases it. The prefs field must be set before bindSeekBar runs, because each call reads its
 * starting value from it.
 */
package com.briterio.borderlight;

import a.b.d.a.m;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.borderlight.ui.DotBackClickListener;
import app.borderlight.ui.DotNativeAdListener;
import app.borderlight.ui.InterstitialAdHelper;
import app.borderlight.ui.NotchToggleListener;
import app.borderlight.ui.PreferenceSeekBarListener;

import settings.AppSettings;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for the notch shape drawn by the border light. Each slider and the switch write
 * straight into the "com.briterio.borderlight" preferences through their listeners.
 */
public class DotSettingsActivity extends m

{
    /**
     * Assigned in onCreate before any seek bar is bound, so getPrefs returns null only if called
     * before that point.
     */
    public SharedPreferences prefs;
    public LinearLayout adView;
    public ImageView animImage;
    public RelativeLayout adLayout;
    /**
     * Stays null when there is no network, ads are removed, or setup throws before loadAd runs;
     * onDestroy checks for this.
     */
    public NativeBannerAd bannerAd;

    //后退键处理
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Window window = getWindow();
        // Lets the window lay out past the screen edges and makes the navigation bar translucent,
        // so content can draw behind the system bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dot_settings);

        // Ads are tried only with a network and without the REMOVE_ADS flag. Any exception from
        // the interstitial or the banner load is printed, and the rest of the screen is still set
        // up.
        if(JkinHelper.isNetworkAvailable(this)) {
            try{
                if (!AppSettings.getInstance().getBoolean("REMOVE_ADS",false)) {
                    InterstitialAdHelper.showInterstitial(this);
                    loadAd();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        final ImageView btnback = findViewById(R.id.img_back);

        btnback.setOnClickListener(new DotBackClickListener(this));

        // Must come before the bindSeekBar calls and the switch setup below, which all read their
        // starting values through this field.
        prefs = this.getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE);


        // Each key matches one that HomeActivity writes with defaults while its live wallpaper is
        // not active. A key that was never written starts its bar at 0.
        bindSeekBar(R.id.seekBarNotchWidth,"com.briterio.borderlight.notchwidth");
        bindSeekBar(R.id.seekBarNotchHeight,"com.briterio.borderlight.notchheight");
        bindSeekBar(R.id.seekBarNotchRadiusTop,"com.briterio.borderlight.notchradiustop");
        bindSeekBar(R.id.seekBarNotchRadiusBottom,"com.briterio.borderlight.notchradiusbottom");
        bindSeekBar(R.id.seekBarNotchFullness,"com.briterio.borderlight.notchfullnessbottom");

        final Switch notchSwitch=findViewById(R.id.switchNotch);
        // The checked state is set before the listener is attached, so loading the saved value
        // does not trigger a write. With no saved value the switch starts off.
        notchSwitch.setChecked(prefs.getBoolean("com.briterio.borderlight.enablenotch", false));
        notchSwitch.setOnCheckedChangeListener(new NotchToggleListener(this));

        animImage = findViewById(R.id.img_anim);

        // Draws the preview once, after the layout is set and the saved values are in place.
        JkinHelper.renderBorderLight(this, animImage);

    }
    /**
     * Binds a seek bar to a SharedPreferences value
     * @param resId Resource ID for the SeekBar
     * @param prefName Preference name for the value to bind to
     */
    public final void bindSeekBar(int resId, String prefName)
    {
        SeekBar bar = findViewById(resId);
        // Progress is set before the listener is attached, so showing the stored value does not
        // write it back. SeekBar.setProgress clamps a stored value above the bar's maximum.
        bar.setProgress(prefs.getInt(prefName, 0));
        bar.setOnSeekBarChangeListener(new PreferenceSeekBarListener(this,prefName));
    }
    @Override
    public void onDestroy() {
        // The banner and its listener hold this screen, so they are released with it.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    public void loadAd(){
        // Keeps the banner in a field so onDestroy can destroy it and getBannerAd can return it.
        // DotNativeAdListener receives the load events.
        bannerAd = new NativeBannerAd(this, JkinHelper.fbNativeBannerId);
        bannerAd.setAdListener(new DotNativeAdListener(this));
        bannerAd.loadAd();
    }
    public final void renderAd(NativeBannerAd ad){
        // Clears any earlier registration of this ad before its views are registered again at the
        // end of this method.
        ad.unregisterView();

        // Create native UI using the ad metadata.
        adLayout = findViewById(R.id.ad_layout);
        // Inflating with adLayout as parent but attachToRoot false gives the view layout params
        // from adLayout, and addView then attaches it. Every call adds one more banner view.
        adView = (LinearLayout) LayoutInflater.from(DotSettingsActivity.this).inflate(R.layout.native_banner, adLayout, false);
        adLayout.addView(adView);

        // Add the AdChoicesView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(DotSettingsActivity.this, ad, true);
        // Index 0 puts the choices view first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        adCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the banner layout does not shift
        // when there is no call to action.
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        adSponsoredLabel.setText(ad.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        // Only the title and the call-to-action button take clicks; the icon view is passed
        // separately so the ad can fill it.
        ad.registerViewForInteraction(adView, adIconView, clickableViews);
    }

    /**
     * Static forms of the field reads and renderAd that take the activity as an argument.
     */
    public  static SharedPreferences getPrefs(DotSettingsActivity activity){
        return activity.prefs;
    }
    public  static  void  renderAdFor(DotSettingsActivity activity, NativeBannerAd ad){
        activity.renderAd(ad);
    }
    public  static  NativeBannerAd getBannerAd(DotSettingsActivity activity){
        return activity.bannerAd;
    }
}
