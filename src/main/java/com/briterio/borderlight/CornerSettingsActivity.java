/*
 * Builds the border settings screen: five seek bars bound to keys in the
 * "com.briterio.borderlight" preferences, five colour swatches, reset and clear buttons, and a
 * preview image redrawn through JkinHelper.renderBorderLight. The listener classes from
 * app.borderlight.ui are each given this activity, and the static accessors and showNativeAd
 * expose its state to them. onCreate sets prefs before any bindSeekBar or paintCorners call,
 * because both read from it. When the network is up and REMOVE_ADS is false in AppSettings, the
 * screen also shows an interstitial and loads a native banner.
 */
package com.briterio.borderlight;

import a.b.d.a.m;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.borderlight.ui.CornerAdListener;
import app.borderlight.ui.CornerBackClickListener;
import app.borderlight.ui.CornerFiveClickListener;
import app.borderlight.ui.CornerFourClickListener;
import app.borderlight.ui.CornerOneClickListener;
import app.borderlight.ui.CornerResetClickListener;
import app.borderlight.ui.CornerClearColorClickListener;
import app.borderlight.ui.CornerSeekBarListener;
import app.borderlight.ui.CornerSelectionListener;
import app.borderlight.ui.CornerSettingsCallback;
import app.borderlight.ui.CornerThreeClickListener;
import app.borderlight.ui.CornerTwoClickListener;
import app.borderlight.ui.InterstitialAdHelper;
import app.borderlight.ui.NoOpDialogClickListener;

import settings.AppSettings;

import com.facebook.ads.NativeBannerAd;


/**
 * Settings screen for the border: speed, width, corner radii and its five colours, stored as
 * "com.briterio.borderlight.color1".."color5" (0 clears a colour).
 */
public class CornerSettingsActivity extends m {
    public SharedPreferences prefs;
    public ImageView animImage;
    public View cornerOneView;
    public View cornerTwoView;
    public View cornerThreeView;
    public View cornerFourView;
    public View cornerFiveView;
    /** The colour swatch picked last; the clear button acts on it. */
    public View cornerView;
    public NativeBannerAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are added before super.onCreate and setContentView;
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars.
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_corner_settings);

        if(JkinHelper.isNetworkAvailable(this)) {
            // Any exception from the ad setup is printed and swallowed, so the screen still opens
            // without ads.
            try{
                if (!AppSettings.getInstance().getBoolean("REMOVE_ADS",false)) {
                    InterstitialAdHelper.showInterstitial(this);
                    // nativeAd stays null when the device is offline or ad-free, or when setup
                    // throws before this line.
                    nativeAd = new NativeBannerAd(this, JkinHelper.fbNativeBannerId);
                    nativeAd.setAdListener(new CornerAdListener(this));
                    nativeAd.loadAd();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        findViewById(R.id.img_back).setOnClickListener(new CornerBackClickListener(this));

        // This is the same file the wallpaper engine and the preview painter read, and each of
        // them has its own change listener registered on it.
        prefs = this.getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE);
        animImage = findViewById(R.id.img_anim);

        bindSeekBar(R.id.seekBarCycleSpeed, "com.briterio.borderlight.cyclespeed");
        bindSeekBar(R.id.seekBarBorderSize, "com.briterio.borderlight.bordersize");
        bindSeekBar(R.id.seekBarBorderSizeLockscreen, "com.briterio.borderlight.bordersizelockscreen");
        bindSeekBar(R.id.seekBarRadiusTop, "com.briterio.borderlight.radiustop");
        bindSeekBar(R.id.seekBarRadiusBottom, "com.briterio.borderlight.radiusbottom");

        cornerOneView = findViewById(R.id.corner_one);
        cornerTwoView = findViewById(R.id.corner_two);
        cornerThreeView = findViewById(R.id.corner_three);
        cornerFourView = findViewById(R.id.corner_four);
        cornerFiveView = findViewById(R.id.corner_five);
        cornerOneView.setOnClickListener(new CornerOneClickListener(this));
        cornerTwoView.setOnClickListener(new CornerTwoClickListener(this));
        cornerThreeView.setOnClickListener(new CornerThreeClickListener(this));
        cornerFourView.setOnClickListener(new CornerFourClickListener(this));
        cornerFiveView.setOnClickListener(new CornerFiveClickListener(this));
        // The first swatch is current until another is picked, so the clear button has a target
        // from the start.
        cornerView = cornerOneView;

        findViewById(R.id.btn_reset_all).setOnClickListener(new CornerResetClickListener(this));
        findViewById(R.id.btn_clear_color).setOnClickListener(new CornerClearColorClickListener(this));

        // This runs after all five swatch fields are set, because paintCorners reads each of them.
        paintCorners();
        JkinHelper.renderBorderLight(this, animImage);
    }

    /**
     * resetCorners calls this again after writing new values, so the bar picks them up; a key that
     * was never written shows as 0.
     */
    public final void bindSeekBar(int resId, String prefName) {
        SeekBar bar = findViewById(resId);
        bar.setProgress(prefs.getInt(prefName, 0));
        bar.setOnSeekBarChangeListener(new CornerSeekBarListener(this, prefName));
    }

    /** The swatches in slot order 1..5. */
    private View[] corners() {
        return new View[]{cornerOneView, cornerTwoView, cornerThreeView, cornerFourView, cornerFiveView};
    }

    private void paintCorners() {
        View[] views = corners();
        for (int i = 0; i < views.length; i++) {
            // Slot i + 1 shows its stored colour, or defaultColors[i] when the key is unset; a
            // stored 0 paints the swatch transparent.
            views[i].setBackgroundColor(prefs.getInt("com.briterio.borderlight.color" + (i + 1), JkinHelper.defaultColors[i]));
        }
    }

    /** Makes view the current swatch and opens the colour picker for colour n. */
    public void selectCorner(View view, int n) {
        // Recorded first, so a later clear acts on this swatch.
        cornerView = view;
        // The initial value is slot n's stored colour or defaultColors[n - 1]; n is 1-based, so it
        // must be 1 to 5.
        c.c.a.a.b.a(this, "Colour " + n,
                prefs.getInt("com.briterio.borderlight.color" + n, JkinHelper.defaultColors[n - 1]),
                new CornerSettingsCallback(this), new CornerSelectionListener(this, n),
                new NoOpDialogClickListener(this));
    }

    /** Sets the colour of the slot shown by view; 0 clears the slot. */
    public void resetCorner(View view, int colour) {
        View[] views = corners();
        // The slot is found by identity: the third swatch writes color3, and a view that is not
        // one of the five writes nothing.
        for (int i = 0; i < views.length; i++) {
            if (views[i] == view) {
                prefs.edit().putInt("com.briterio.borderlight.color" + (i + 1), colour).apply();
                view.setBackgroundColor(colour);
                // The preview is redrawn at once; the engine has its own listener on the same
                // preferences.
                JkinHelper.renderBorderLight(this, animImage);
            }
        }
    }

    /** Writes back the border values HomeActivity resets to and the default colours. */
    public static void resetCorners(CornerSettingsActivity activity) {
        // apply updates the in-memory preferences immediately, so the bindSeekBar calls below
        // already read these values.
        SharedPreferences.Editor edit = activity.prefs.edit();
        edit.putInt("com.briterio.borderlight.cyclespeed", 10);
        edit.putInt("com.briterio.borderlight.bordersize", 20);
        edit.putInt("com.briterio.borderlight.bordersizelockscreen", 20);
        // The reset radii, 76 at the bottom and 96 at the top, are used directly as path
        // coordinates by BorderLightPainter.buildBorder.
        edit.putInt("com.briterio.borderlight.radiusbottom", 76);
        edit.putInt("com.briterio.borderlight.radiustop", 96);
        for (int i = 0; i < JkinHelper.defaultColors.length; i++) {
            edit.putInt("com.briterio.borderlight.color" + (i + 1), JkinHelper.defaultColors[i]);
        }
        edit.apply();

        activity.bindSeekBar(R.id.seekBarCycleSpeed, "com.briterio.borderlight.cyclespeed");
        activity.bindSeekBar(R.id.seekBarBorderSize, "com.briterio.borderlight.bordersize");
        activity.bindSeekBar(R.id.seekBarBorderSizeLockscreen, "com.briterio.borderlight.bordersizelockscreen");
        activity.bindSeekBar(R.id.seekBarRadiusTop, "com.briterio.borderlight.radiustop");
        activity.bindSeekBar(R.id.seekBarRadiusBottom, "com.briterio.borderlight.radiusbottom");
        activity.paintCorners();
        JkinHelper.renderBorderLight(activity, activity.animImage);
    }

    public static SharedPreferences getPrefs(CornerSettingsActivity activity) {
        return activity.prefs;
    }

    public static ImageView getBorderPreview(CornerSettingsActivity activity) {
        return activity.animImage;
    }

    /**
     * Returns null when the banner was never created.
     */
    public static NativeBannerAd getNativeAd(CornerSettingsActivity activity) {
        return activity.nativeAd;
    }

    /** Called from the ad listener once the banner has loaded. */
    public static void showNativeAd(CornerSettingsActivity activity, NativeBannerAd ad) {
        // Inflates the banner into this screen's ad_layout, so activity_corner_settings must
        // contain that id.
        JkinHelper.renderNativeBanner(activity, ad);
    }
}
