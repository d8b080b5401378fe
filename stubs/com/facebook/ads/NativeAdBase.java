// Stand-in for the ads SDK's NativeAdBase: no ad server; a load answers on the main looper with plain
// texts, or with an error for an empty placement id; a click on a registered view goes through d_2 to its action.
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.internal.c_2;
import com.facebook.ads.internal.d_2;
import com.facebook.ads.internal.hh;
import com.facebook.ads.internal.ht;
import com.facebook.ads.internal.kh;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class NativeAdBase implements Ad {
    public final ht a_5 = new ht();
    private final Context context;
    private final hh placement;
    private NativeAdListener listener;
    private String token;
    private String advertiserName, body, socialContext, callToAction, sponsored;
    private List<View> registered = Collections.emptyList();

    public NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placement = new hh(placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is fetched: the answer comes on the main looper with fixed texts, unlike the SDK,
     * which requests an ad from its server.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placement.a)) {
                listener.onError(this, new AdError(1001, "No fill"));
                return;
            }
            token = UUID.randomUUID().toString();
            advertiserName = "Advertiser";
            body = "An ad from the advertiser.";
            socialContext = "Liked by people you know";
            callToAction = "Learn More";
            sponsored = "Sponsored";
            listener.onAdLoaded(this);
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return body;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public String getSponsoredTranslation() {
        return sponsored;
    }

    public boolean hasCallToAction() {
        return callToAction != null;
    }

    /** Runs the action d_2 picks for a link to the given url. */
    public void a(String url) {
        c_2 action = d_2.a(context, placement, token, Uri.parse("fbad://open_link?url=" + Uri.encode(url)), new HashMap<>());
        action.a();
    }

    /** Clicks on the clickable views open the advertiser's page and are told to the listener. */
    protected void register(List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                kh.a(v.getContext());
                a("https://example.com/");
                listener.onAdClicked(this);
            });
        }
        registered = clickableViews;
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered = Collections.emptyList();
    }

    /** Releases the ad: its clickable views and its listener; a load still pending answers no one. */
    public void destroy() {
        unregisterView();
        listener = null;
    }
}
