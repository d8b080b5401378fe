/*
 * Reacts to the full-screen ad request made by InterstitialAdHelper: on an error it only cancels
 * the loading dialog, and on a load it cancels the dialog and then works the ad's inner objects
 * directly to display it. The other callbacks are empty.
 */
package app.borderlight.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.bt;
import com.facebook.ads.internal.bw;
import com.facebook.ads.internal.by;
import com.facebook.ads.internal.ei;

public final class InterstitialLoadListener implements InterstitialAdListener {
    public InterstitialLoadListener() {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        InterstitialAdHelper.dialog.cancel();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The dialog is cancelled before any display step, so it closes even when the check below
        // skips the display.
        InterstitialAdHelper.dialog.cancel();
        // The ad comes from InterstitialAdHelper's static field rather than the ad argument, so it
        // is the most recently requested one.
        ei adImpl = InterstitialAdHelper.interstitialAd.a_5;
        by controller = adImpl.b;
        InterstitialAd interstitialAd = adImpl.c;
        // Shows the loaded ad through the SDK's internal controller
        if (!controller.d.a(bt.a_2.SHOWING, "show()")) {
            controller.f.a(interstitialAd);
            // When this flag is set, code 1011 goes to controller.a and nothing is displayed here.
            if (controller.b.b) {
                controller.a(1011, null);
            } else {
                bw viewer = controller.g;
                // The viewer is built once and kept in controller.g, so a later load reuses it.
                if (viewer == null) {
                    controller.g = new bw(controller.f, controller, controller.c_4);
                    viewer = controller.g;
                }
                viewer.e();
            }
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
