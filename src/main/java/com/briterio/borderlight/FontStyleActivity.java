/*
 * Shows a list of font styles. The name passed in the "font_style" intent extra and the
 * JkinHelper.fontFiles list go to a FontListAdapter, which fills the list view. onCreate first
 * sets the window flags and the layout, then runs the same interstitial and native banner path as
 * the settings screens, then sets up the back arrow and the list. The action bar's up button is
 * routed to onBackPressed.
 */
package com.briterio.borderlight;

import a.b.d.a.m;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.borderlight.ui.FontStyleBackClickListener;
import app.borderlight.ui.FontStyleAdListener;
import app.borderlight.ui.InterstitialAdHelper;
import ui.font.FontListAdapter;

import settings.AppSettings;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class FontStyleActivity extends m {
    public ListView fontListView;
    public FontListAdapter fontAdapter;
    /**
     * Taken from the "font_style" intent extra; null when the starting intent carries no such
     * extra.
     */
    public String selectedFont;
    public LinearLayout adView;
    public RelativeLayout adLayout;
    public NativeBannerAd bannerAd;

    public FontStyleActivity() {
    }

    public void loadAd(){
        // Stored in a field so getBannerAd can return it; FontStyleAdListener receives the load
        // events.
        bannerAd = new NativeBannerAd(this, JkinHelper.fbNativeBannerId);
        bannerAd.setAdListener(new FontStyleAdListener(this));
        bannerAd.loadAd();
    }

    public final void renderAd(NativeBannerAd ad) {
        // Clears any earlier registration of this ad before the new views are registered at the
        // end.
        ad.unregisterView();

        // Create native UI using the ad metadata.
        adLayout = findViewById(R.id.ad_layout);
        // Inflated without attaching, so the view gets layout params from adLayout, then added
        // explicitly.
        adView = (LinearLayout) LayoutInflater.from(FontStyleActivity.this).inflate(R.layout.native_banner, adLayout, false);
        adLayout.addView(adView);

        // Add the AdChoicesView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(FontStyleActivity.this, ad, true);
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
        // Only the title and the call-to-action button take clicks; the icon view is passed for
        // the ad to fill.
        ad.registerViewForInteraction(adView, adIconView, clickableViews);
    }
    /**
     * Static forms of the field read and renderAd that take the activity as an argument.
     */
    public  static NativeBannerAd getBannerAd(FontStyleActivity activity){
        return activity.bannerAd;
    }
    public  static void renderAdFor(FontStyleActivity activity, NativeBannerAd ad){
        activity.renderAd(ad);
    }

    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_font_style);

        // Ads are tried only with a network and without REMOVE_ADS. Exceptions are printed, and
        // the list is still built.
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


        btnback.setOnClickListener(new FontStyleBackClickListener(this));


        // Get data from intent
        selectedFont = getIntent().getStringExtra("font_style");

        //init views
        fontListView = findViewById(R.id.lv_font_style);
        // The adapter gets the selected name as passed, including null when the extra is missing.
        fontAdapter = new FontListAdapter(this, JkinHelper.fontFiles, selectedFont);
        fontListView.setAdapter(fontAdapter);


    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; the list keeps the state built in onCreate.
        super.onResume();

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow reports android.R.id.home and is treated like the back key. The method
        // still returns the superclass result rather than true.
        if( id == android.R.id.home ) {
            onBackPressed();

        }

        return super.onOptionsItemSelected(item);
    }
}
