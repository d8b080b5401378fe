/*
 * Shows a small loading dialog and starts loading a full-screen ad; InterstitialLoadListener later
 * reads the two static fields here to cancel the dialog and reach the ad. Each call replaces both
 * fields, so only the latest dialog and ad are tracked.
 */
package app.borderlight.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.ads.InterstitialAd;
import com.briterio.borderlight.JkinHelper;
import com.briterio.borderlight.R;

public class InterstitialAdHelper {
    @SuppressLint({"StaticFieldLeak"})
    public static InterstitialAd interstitialAd;

    public static Dialog dialog;

    public static void showInterstitial(Activity activity) {
        try {
            dialog = new Dialog(activity);
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the fb_int layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.fb_int);
            dialog.setCancelable(true);
            // Back can dismiss the dialog, but a touch outside it cannot.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The layout is set after show() so the window exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            // A failure while building the dialog is only logged; the ad is still requested below.
            e.printStackTrace();
        }
        interstitialAd = new InterstitialAd(activity, JkinHelper.fbInterstitialAdId);
        interstitialAd.a_5.loadAd();
        // Attaches the listener that cancels the dialog on either a load or an error.
        interstitialAd.a_5.a_5.c = new InterstitialLoadListener();
    }
}
