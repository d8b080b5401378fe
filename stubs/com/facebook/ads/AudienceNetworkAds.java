// Stand-in for the ads SDK's AudienceNetworkAds: only the type of its init listener.
package com.facebook.ads;

public class AudienceNetworkAds {
    public interface InitListener {
    }
}
