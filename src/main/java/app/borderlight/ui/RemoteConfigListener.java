package app.borderlight.ui;

import com.briterio.borderlight.JkinHelper;

import java.util.Iterator;

public final class RemoteConfigListener implements c.d.b.d.j {

    public void a(c.d.b.d.c_2 snapshot) {
        Iterator<c.d.b.d.f.q> iterator = snapshot.a.iterator();

        for (c.d.b.d.c_2 child : new c.d.b.d.b_2(snapshot, iterator)) {
            JkinHelper.fbInterstitialAdId = String.valueOf(child.a("inter_ad_id").a());
            JkinHelper.fbNativeAdId = String.valueOf(child.a("native_ad_id").a());
            JkinHelper.fbNativeBannerId = String.valueOf(child.a("native_banner_ad_id").a());
        }
    }

    public void a(c.d.b.d.d_2 error) {

    }
}
