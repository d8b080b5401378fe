/*
 * Checks that RemoteConfigListener copies the interstitial, native and native banner ids from the
 * "ads" node into JkinHelper's static fields. The original ids are saved first and restored, with
 * the node cleared, in a finally block.
 */
package app.borderlight.ui;

import static org.junit.Assert.assertEquals;

import com.briterio.borderlight.JkinHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigListenerTest {
    @Test
    public void adIdsFromRemoteConfigReachJkinHelper() {
        String inter = JkinHelper.fbInterstitialAdId;
        String nativeId = JkinHelper.fbNativeAdId;
        String banner = JkinHelper.fbNativeBannerId;
        // This writes to the same "ads" child that the listener registered on the root reads.
        DatabaseReference config = FirebaseDatabase.getInstance().getReference().child("ads");
        try {
            // Registered the way the start does it, while the tree is still empty: ids stay.
            FirebaseDatabase.getInstance().getReference().addValueEventListener(new RemoteConfigListener());
            assertEquals(inter, JkinHelper.fbInterstitialAdId);

            Map<String, Object> ids = new HashMap<>();
            ids.put("inter_ad_id", "inter-1");
            ids.put("native_ad_id", "native-1");
            ids.put("native_banner_ad_id", "nbanner-1");
            ids.put("banner_ad_id", "banner-1");
            // The asserts follow straight after setValue with no looper idle, so in this setup the
            // listener has already run when setValue returns.
            config.setValue(ids);
            assertEquals("inter-1", JkinHelper.fbInterstitialAdId);
            assertEquals("native-1", JkinHelper.fbNativeAdId);
            assertEquals("nbanner-1", JkinHelper.fbNativeBannerId);
        } finally {
            // Clearing the node and restoring the three statics keeps other tests on the original
            // ids.
            config.setValue(null);
            JkinHelper.fbInterstitialAdId = inter;
            JkinHelper.fbNativeAdId = nativeId;
            JkinHelper.fbNativeBannerId = banner;
        }
    }
}
