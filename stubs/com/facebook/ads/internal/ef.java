// Stand-in for the ads SDK's view part base ef: b receives the layout params it settles on.
package com.facebook.ads.internal;

public abstract class ef implements cr {
    public cr b;
}
