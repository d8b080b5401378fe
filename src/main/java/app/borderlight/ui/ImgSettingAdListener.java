/*
 * Native ad listener for the image settings screen. Only a finished load does anything; the other
 * callbacks are empty.
 */
package app.borderlight.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.briterio.borderlight.ImgSettingActivity;

public class ImgSettingAdListener implements NativeAdListener
{


    private final ImgSettingActivity activity;

    public ImgSettingAdListener(ImgSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad)
    {

    }


    @Override
    public void onLoggingImpression(Ad ad)
    {

    }


    @Override
    public void onAdLoaded(Ad ad)
    {

        // Shows the ad only if it is the same instance that getBannerAd returns, so callbacks from
        // any other ad are dropped.
        if(ImgSettingActivity.getBannerAd(activity)!=null&& ImgSettingActivity.getBannerAd(activity) == ad){
            ImgSettingActivity.showNativeAd(activity, ImgSettingActivity.getBannerAd(activity) );
        }
    }


    @Override
    public void onError(Ad ad, AdError adError)
    {

    }


    @Override
    public void onAdClicked(Ad ad)
    {

    }
}
