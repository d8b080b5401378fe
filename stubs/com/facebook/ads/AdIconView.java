// Stand-in for the ads SDK's AdIconView: a plain view for the ad's icon, usable in layouts.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
