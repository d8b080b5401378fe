/*
 * Runs the image settings screen: four seek bars bound to the locked and unlocked opacity and
 * desaturation keys, and a switch for enableimage. onActivityResult copies the picked content into
 * the app's files directory under the name BorderLightPainter.loadImage reads. Only after that
 * copy succeeds does it set enableimage and hasnewimage and check the switch, while a cancelled
 * pick unchecks the switch. Ads follow the same network and REMOVE_ADS check as the border
 * settings screen, and the banner is filled in later through showNativeAd.
 */
package com.briterio.borderlight;

import a.b.d.a.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Switch;

import app.borderlight.ui.ImageToggleListener;
import app.borderlight.ui.ImgSettingAdListener;
import app.borderlight.ui.ImgSettingBackClickListener;
import app.borderlight.ui.InterstitialAdHelper;
import app.borderlight.ui.SeekBarPrefListener;

import settings.AppSettings;

import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Settings screen for the background image: the switch, and its opacity and desaturation while
 * locked and unlocked. A picked image is copied to files/transparant_view.png.
 */
public class ImgSettingActivity extends m {
    public SharedPreferences prefs;
    public Switch imageSwitch;
    public NativeBannerAd bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_img_setting);

        if(JkinHelper.isNetworkAvailable(this)) {
            try{
                if (!AppSettings.getInstance().getBoolean("REMOVE_ADS",false)) {
                    InterstitialAdHelper.showInterstitial(this);
                    bannerAd = new NativeBannerAd(this, JkinHelper.fbNativeBannerId);
                    bannerAd.setAdListener(new ImgSettingAdListener(this));
                    bannerAd.loadAd();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        findViewById(R.id.img_back).setOnClickListener(new ImgSettingBackClickListener(this));

        // Must be set before the bindSeekBar calls below, since each one reads its initial
        // progress from it.
        prefs = this.getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE);

        bindSeekBar(R.id.seekBarVisibilityLocked, "com.briterio.borderlight.imagevisibilitylocked");
        bindSeekBar(R.id.seekBarVisibilityUnlocked, "com.briterio.borderlight.imagevisibilityunlocked");
        bindSeekBar(R.id.seekBarDesaturationLocked, "com.briterio.borderlight.imagedesaturationlocked");
        bindSeekBar(R.id.seekBarDesaturationUnlocked, "com.briterio.borderlight.imagedesaturationunlocked");

        imageSwitch = findViewById(R.id.switchImage);
        // The saved state is set before the listener is attached, so restoring it does not fire
        // the listener.
        imageSwitch.setChecked(prefs.getBoolean("com.briterio.borderlight.enableimage", false));
        imageSwitch.setOnCheckedChangeListener(new ImageToggleListener(this));
    }

    public final void bindSeekBar(int resId, String prefName) {
        SeekBar bar = findViewById(resId);
        bar.setProgress(prefs.getInt(prefName, 0));
        bar.setOnSeekBarChangeListener(new SeekBarPrefListener(this, prefName));
    }

    /**
     * Request 1 is the image picker opened by ImageToggleListener; a cancelled pick turns the
     * switch off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass call above.
        if (requestCode != 1) return;
        // For example, if the user backs out of the picker, the switch goes off and nothing is
        // written.
        if (resultCode != Activity.RESULT_OK) {
            imageSwitch.setChecked(false);
            return;
        }

        // Copies the raw bytes unchanged, whatever the picked format, over any earlier image
        // stored under that fixed name.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(new File(getFilesDir(), "transparant_view.png"))) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // A failed copy returns early, leaving the preferences and the switch as they were.
            e.printStackTrace();
            return;
        }
        // The flags are written only after the file is fully copied and closed.
        prefs.edit().putBoolean("com.briterio.borderlight.enableimage", true)
                .putBoolean("com.briterio.borderlight.hasnewimage", true).apply();
        imageSwitch.setChecked(true);
    }

    public static SharedPreferences getPrefs(ImgSettingActivity activity) {
        return activity.prefs;
    }

    public static NativeBannerAd getBannerAd(ImgSettingActivity activity) {
        return activity.bannerAd;
    }

    /** Called from the ad listener once the banner has loaded. */
    public static void showNativeAd(ImgSettingActivity activity, NativeBannerAd ad) {
        JkinHelper.renderNativeBanner(activity, ad);
    }
}
