// Stand-in for the ads SDK's cu: a component that hands out its layout part.
package com.facebook.ads.internal;

public interface cu {
    cr a();
}
