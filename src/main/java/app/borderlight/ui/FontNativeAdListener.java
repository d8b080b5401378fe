/*
 * Receives native ad events for the font settings screen and reacts only to a successful load,
 * handing the ad to the activity to render; clicks, errors, impressions and media downloads are
 * ignored.
 */
package app.borderlight.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.briterio.borderlight.FontSettingActivity;

public class FontNativeAdListener implements NativeAdListener {
    public final FontSettingActivity activity;

    public FontNativeAdListener(FontSettingActivity fontSettingActivity) {
        this.activity = fontSettingActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders only when the loaded ad is the very object the activity currently holds, so a
        // callback for an older ad, or one arriving while the activity holds none, is dropped.
        if (FontSettingActivity.getBannerAd(this.activity) != null && FontSettingActivity.getBannerAd(this.activity) == ad) {
            FontSettingActivity.renderAdFor(this.activity, FontSettingActivity.getBannerAd(this.activity));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
