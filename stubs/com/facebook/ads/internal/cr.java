// Stand-in for the ads SDK's cr: a part that takes layout params.
package com.facebook.ads.internal;

import android.view.ViewGroup;

public interface cr {
    void a(ViewGroup.LayoutParams layoutParams);
}
