/*
 * Native ad listener for the home screen. Only a finished load does anything; the other callbacks
 * are empty.
 */
package app.borderlight.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.briterio.borderlight.HomeActivity;

public class HomeAdListener implements NativeAdListener
{


    private final HomeActivity activity;

    public HomeAdListener(HomeActivity activity)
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

        // The identity check skips any ad other than the activity's current native ad, so a stale
        // load is never rendered.
        if(HomeActivity.getNativeAd(activity)!=null&& HomeActivity.getNativeAd(activity) == ad){
            HomeActivity.renderAdFor(activity, HomeActivity.getNativeAd(activity) );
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
