/*
 * Native ad listener for the settings screen. Only a finished load does anything; the media,
 * impression, error and click callbacks are empty.
 */
package app.borderlight.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.briterio.borderlight.SettingsActivity;

public class SettingsAdListener implements NativeAdListener
{


    private final SettingsActivity activity;

    public SettingsAdListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad)
    {

        // Shows the ad only when it is the exact native banner instance the activity holds, so
        // callbacks from replaced or unrelated ads are ignored.
        if(SettingsActivity.getNativeBannerAd(activity) !=null&&
                SettingsActivity.getNativeBannerAd(activity) == ad)
        {
            SettingsActivity.showNativeAd(activity,SettingsActivity.getNativeBannerAd(activity));

        }
    }


}
