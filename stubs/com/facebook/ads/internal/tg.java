// Stand-in for the ads SDK's signal listener type, as the config holds it.
package com.facebook.ads.internal;

public interface tg {
}
