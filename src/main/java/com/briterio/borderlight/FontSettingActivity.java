/*
 * Runs the name text settings screen. It reads the text, font size and stroke flag from
 * AppSettings, with defaults "Border Light", 150 and true, and puts them into an edit box, a seek
 * bar and a check box. Only after that does it attach the listeners that handle further changes. A
 * tap on the font style card goes to FontStyleOpenListener, and the border light preview is drawn
 * in onCreate and again on every onResume. The ad path matches the other settings screens: with a
 * network and REMOVE_ADS not set, an interstitial is shown and a native banner is loaded, and
 * renderAd fills R.id.ad_layout.
 */
package com.briterio.borderlight;

import a.b.d.a.m;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.borderlight.ui.FontBackClickListener;
import app.borderlight.ui.FontNativeAdListener;
import app.borderlight.ui.FontSeekBarListener;
import app.borderlight.ui.FontStyleOpenListener;
import app.borderlight.ui.FontTextWatcher;
import app.borderlight.ui.FontToggleListener;
import app.borderlight.ui.InterstitialAdHelper;

import settings.AppSettings;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class FontSettingActivity extends m {
    public  SeekBar sizeSeekBar;
    public EditText nameEdit;
    public CheckBox strokeCheck;
    public RelativeLayout fontStyleLayout;
    /**
     * Values read from AppSettings in onCreate; until then they hold the Java defaults false, null
     * and 0.
     */
    public boolean strokeEnabled;
    public String fontName;
    public int fontSize;
    public ImageView animImage;
    public LinearLayout adView;
    public RelativeLayout adLayout;
    public NativeBannerAd bannerAd;

    public FontSettingActivity() {
    }

    public void loadAd(){
        // Stored in a field so getBannerAd can return it; FontNativeAdListener receives the load
        // events.
        bannerAd = new NativeBannerAd(this, JkinHelper.fbNativeBannerId);
        bannerAd.setAdListener(new FontNativeAdListener(this));
        bannerAd.loadAd();
    }
    public final void renderAd(NativeBannerAd ad) {
        // Clears any earlier registration of this ad before the new views are registered at the
        // end.
        ad.unregisterView();

        // Create native UI using the ad metadata.
        adLayout = findViewById(R.id.ad_layout);
        // Inflated without attaching, so the view gets layout params from adLayout, then added
        // explicitly; each call adds one more banner view.
        adView = (LinearLayout) LayoutInflater.from(FontSettingActivity.this).inflate(R.layout.native_banner, adLayout, false);
        adLayout.addView(adView);

        // Add the AdChoicesView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(FontSettingActivity.this, ad, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        adCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        adSponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);

        // Only the title and the call-to-action button are clickable; the icon view is handed over
        // for the ad to fill.
        ad.registerViewForInteraction(adView, adIconView, clickableViews);
    }

    /**
     * Static forms of the field read and renderAd that take the activity as an argument.
     */
    public  static NativeBannerAd getBannerAd(FontSettingActivity activity){
        return activity.bannerAd;
    }
    public  static  void renderAdFor(FontSettingActivity activity, NativeBannerAd ad){
        activity.renderAd(ad);
    }

    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.activity_font_setting);



        // Ads are tried only with a network and without REMOVE_ADS. An exception is printed, and
        // the settings views below are still set up.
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


        animImage = findViewById(R.id.img_anim);

        // The preview is drawn before the settings views are read, so it shows whatever
        // AppSettings already holds.
        JkinHelper.renderBorderLight(this, animImage);

        final ImageView btnback = findViewById(R.id.img_back);




        btnback.setOnClickListener(new FontBackClickListener(this));




        // get data from font setting
        fontName = AppSettings.getInstance().getString(JkinHelper.textKey, "Border Light");
        // The default of 150 applies only when no size has been stored.
        fontSize = AppSettings.getInstance().getInt(JkinHelper.fontSizeKey, 150);
        strokeEnabled = AppSettings.getInstance().getBoolean(JkinHelper.borderKey, true);

        //init views
        sizeSeekBar = findViewById(R.id.sb_name_size);
        nameEdit = findViewById(R.id.et_name);
        fontStyleLayout = findViewById(R.id.cv_font_style);
        strokeCheck = findViewById(R.id.cb_stroke);

        //set views to saved values
        strokeCheck.setChecked(strokeEnabled);
        // An empty stored name leaves the edit box as the layout defines it instead of blanking
        // it.
        if (!fontName.equals("")){
            nameEdit.setText(fontName);
        }
        // A stored size of 0 leaves the seek bar at its layout progress. A size above the bar's
        // maximum is clamped by SeekBar.setProgress.
        if (fontSize != 0){
            sizeSeekBar.setProgress(fontSize);
        }



        // add listeners
        fontStyleLayout.setOnClickListener(new FontStyleOpenListener(this));
        // Listeners are attached only after the views hold their saved values, so setChecked,
        // setText and setProgress above do not fire them.
        strokeCheck.setOnCheckedChangeListener(new FontToggleListener(this));
        nameEdit.addTextChangedListener(new FontTextWatcher(this));
        sizeSeekBar.setOnSeekBarChangeListener(new FontSeekBarListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the preview each time the screen returns to the foreground, so it reflects
        // settings saved while another screen was on top. On first start, this follows the draw in
        // onCreate.
        JkinHelper.renderBorderLight(this, animImage);
    }
}
