package com.briterio.borderlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AppHelper;
import app.borderlight.ui.HomePrefChangeListener;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide values (ad ids, settings keys, fonts, links) and the border light preview drawn on the
 * settings screens.
 */
public class JkinHelper {
    // Ad placement ids; RemoteConfigListener overwrites them with the remote values.
    public static String fbInterstitialAdId = "YOUR_FB_INTERSTITIAL_AD_ID";
    public static String fbNativeAdId = "YOUR_FB_NATIVE_AD_ID";
    public static String fbNativeBannerId = "YOUR_FB_NATIVE_BANNER_AD_ID";

    // AppSettings keys of the name text
    public static String textKey = "name_text";
    public static String fontSizeKey = "name_font_size";
    public static String borderKey = "name_stroke";
    public static String fontStyleKey = "name_font_style";

    /** Font asset paths; the stored font style is a 1-based index into this list. */
    public static List<String> fontFiles = Arrays.asList(
            "fonts/DejaVuSans-ExtraLight.ttf",
            "fonts/DejaVuSansMono.ttf",
            "fonts/DejaVuSerif.ttf",
            "fonts/DejaVuSerif-Italic.ttf");

    /** Border colours "com.briterio.borderlight.color1".."color5" before the user picks any. */
    public static int[] defaultColors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.MAGENTA};

    public static String developerUrl = "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID";
    /**
     * Ends at "id=", so an app id has to be appended before the link is used.
     */
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String adPublisherId = "YOUR_AD_PUBLISHER_ID";
    public static String appLabel = "Border Light";
    public static String consentMessage = "We and our ad partners use data from your device to show you ads that fit your interests. "
            + "You can change your choice at any time in the app's settings.";
    /**
     * Product id of the ad-free purchase; the consent dialog's "remove ads" button buys this item.
     */
    public static String adFreeKey = "remove_ads";

    /**
     * Also tells renderBorderLight whether the preview painter has been set up yet.
     */
    public static SharedPreferences prefs;
    // SharedPreferences keeps its listeners weakly, so the listener is held here.
    private static HomePrefChangeListener prefListener;
    private static BorderLightPainter preview;

    public static boolean isNetworkAvailable(Context context) {
        return AppHelper.isNetworkAvailable(context);
    }

    /**
     * Draws the wallpaper as it looks now on this screen into the image view, scaled to fit the
     * view (the screen's size before the view is laid out).
     */
    public static void renderBorderLight(Activity activity, ImageView imageView) {
        SharedPreferences current = activity.getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE);
        // the same instance for the whole process, so this runs on the first preview
        if (current != prefs) {
            prefs = current;
            prefListener = new HomePrefChangeListener(activity);
            prefs.registerOnSharedPreferenceChangeListener(prefListener);
            // The painter gets the application context because it outlives the activity that first
            // built it.
            preview = new BorderLightPainter(activity.getApplicationContext(), prefs);
            preview.loadImage();
        }
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        // A view that is not laid out yet reports 0, and createBitmap rejects a zero size, so the
        // screen's size is used instead.
        if (width == 0 || height == 0) {
            width = screen.widthPixels;
            height = screen.heightPixels;
        }
        // The painter always works at full screen size and the canvas scale shrinks it, so border
        // width and corner radii keep the wallpaper's proportions.
        preview.setSize(screen.widthPixels, screen.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Example: a 540x800 view and a 1080x1920 screen give scale = min(0.5, 0.4167) = 0.4167, a
        // 450x800 image, and a shift of (540 - 450) / 2 = 45 px across and 0 down.
        float scale = Math.min((float) width / screen.widthPixels, (float) height / screen.heightPixels);
        canvas.translate((width - screen.widthPixels * scale) / 2, (height - screen.heightPixels * scale) / 2);
        canvas.scale(scale, scale);
        // Nothing drawn outside the screen's area reaches the side margins.
        canvas.clipRect(0, 0, screen.widthPixels, screen.heightPixels);
        // Same clock as the wallpaper, so a still border renders the same image on every call.
        preview.draw(canvas, SystemClock.uptimeMillis());
        imageView.setImageBitmap(bitmap);
    }

    public static void buildBorderPath() {
        // renderBorderLight must have run first; until then preview is null.
        preview.buildBorder();
    }

    public static void loadTransparentView(Activity activity) {
        // Needs the preview painter, which renderBorderLight creates.
        preview.loadImage();
    }

    /**
     * Fills native_banner into the screen's ad_layout for a loaded banner: the border, image and
     * settings screens show their banner this way.
     */
    public static void renderNativeBanner(Activity activity, NativeBannerAd ad) {
        // Detaches the ad from views it was registered with before, so it can be registered again
        // below.
        ad.unregisterView();

        RelativeLayout adLayout = activity.findViewById(R.id.ad_layout);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner, adLayout, false);
        adLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.addView(new AdChoicesView(activity, ad, true), 0);

        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        adCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the banner's layout does not shift.
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        adSponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks for the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        ad.registerViewForInteraction(adView, adIconView, clickableViews);
    }
}
