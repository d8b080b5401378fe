// Stand-in for the ads SDK's signal listener: receives each report.
package com.facebook.ads.internal;

public interface gu extends tg {
    void a(String placementId, String productType, String requestId, String sessionId, String signalType,
            String body, String info);
}
