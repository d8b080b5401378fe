// Stand-in for the ads SDK's cz: a service part, a() on create and b() on destroy.
package com.facebook.ads.internal;

public interface cz {
    void a();

    void b();
}
