/*
 * Native ad listener for the font style screen. Only a finished load does anything; the other
 * callbacks are empty.
 */
package app.borderlight.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.briterio.borderlight.FontStyleActivity;

public class FontStyleAdListener implements NativeAdListener
{


    private final FontStyleActivity activity;

    public FontStyleAdListener(FontStyleActivity activity)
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

        // Renders the ad only when it is the exact instance that getBannerAd returns, so a
        // callback from an earlier or different ad is ignored.
        if(FontStyleActivity.getBannerAd(activity)!=null&& FontStyleActivity.getBannerAd(activity) == ad){
            FontStyleActivity.renderAdFor(activity, FontStyleActivity.getBannerAd(activity) );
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
