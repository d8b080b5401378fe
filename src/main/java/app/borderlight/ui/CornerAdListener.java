/*
 * Native ad listener for the corner settings screen. Only a finished load does anything; the
 * media, impression, error and click callbacks are empty.
 */
package app.borderlight.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.briterio.borderlight.CornerSettingsActivity;

public class CornerAdListener implements NativeAdListener
{


    private final CornerSettingsActivity activity;

    public CornerAdListener(CornerSettingsActivity activity)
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

        // The identity check ignores callbacks for any ad other than the one the activity holds
        // now, such as a load it has since replaced, so only its current ad is shown.
        if(CornerSettingsActivity.getNativeAd(activity)!=null&& CornerSettingsActivity.getNativeAd(activity) == ad){
            CornerSettingsActivity.showNativeAd(activity, CornerSettingsActivity.getNativeAd(activity));
        }
    }


}
