/*
 * Builds a horizontal row of two icons inside the given AdOptionsView, tints and sizes them, and
 * attaches a click listener and an internal view tag. The constructor must create the icons first,
 * because b(int) and a(int) act on both of them. It also passes the layout to the ad's a_5 object,
 * and it calls f() on that object's video controller when y() returns true.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.a.N;

public class dy extends ef implements cu  {

    /**
     * Minimum icon side in pixels; b(int) never sizes the icons below it.
     */
    public static final int d = (int) (23f * lg.b);

    public static final int e_3 = (int) (4f * lg.b);

    public final ImageView f;

    public final ImageView g;

    public final AdOptionsView h;

    public dy(Context context, NativeAdBase nativeAdBase,
              NativeAdLayout nativeAdLayout, AdOptionsView optionsView) {
        AdOptionsView.Orientation orientation = AdOptionsView.Orientation.HORIZONTAL;
        this.h = optionsView;

        final LinearLayout optionsContainer = new LinearLayout(context);
        this.h.addView(optionsContainer);
        optionsContainer.setOrientation(orientation == AdOptionsView.Orientation.HORIZONTAL ? LinearLayout.HORIZONTAL: LinearLayout.VERTICAL);
        f = a(lk.INFO_ICON);
        g = a(lk.AD_CHOICES_ICON);
        optionsContainer.addView(f);
        optionsContainer.addView(g);

        b(23);
        a(-10459280);
        nativeAdBase.a_5.a(nativeAdLayout);

        v videoController = nativeAdBase.a_5.a_5;
        if (videoController != null && videoController.y()) {
            videoController.f();
        }

        optionsContainer.setOnClickListener(
                new N(this, nativeAdBase));
        kr
                .a(this.h, kr.INTERNAL_AD_OPTIONS_VIEW);
    }

    @Override
    public cr a() {
        return this;
    }

    @Override
    public void a(ViewGroup.LayoutParams layoutParams) {
        // Forces wrap-content in both dimensions before passing the params on to b.a.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        b.a(layoutParams);
    }

    public final ImageView a(lk iconType) {
        ImageView icon = new ImageView(this.h.getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setPadding(e_3, e_3, e_3, e_3);
        icon.setImageBitmap(a.b.b.a.e.a(iconType));
        return icon;
    }

    public void a(int color) {
        f.setColorFilter(color);
        g.setColorFilter(color);
    }

    public void b(int i) {
        // Scales i by lg.b and clamps the result to at least d. With i of 23, as the constructor
        // passes, the result equals d.
        int size = Math.max(d, (int) (lg.b * i));

        // Both icons share one params instance, so they always end up the same size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        f.setLayoutParams(layoutParams);
        g.setLayoutParams(layoutParams);
    }
}
