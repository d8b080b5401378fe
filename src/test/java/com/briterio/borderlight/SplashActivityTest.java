/*
 * Writes a native banner id under "ads" in the Firebase Realtime Database, builds the splash
 * screen, and checks that it copies the id into JkinHelper's static field, then starts the home
 * screen and finishes only after its delay.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashReadsRemoteAdIdsThenOpensHomeAfterItsDelay() {
        // The three static ids are saved first and restored in finally, with the database node
        // cleared, so later tests run with the default ids.
        String[] ids = {JkinHelper.fbInterstitialAdId, JkinHelper.fbNativeAdId, JkinHelper.fbNativeBannerId};
        DatabaseReference config = FirebaseDatabase.getInstance().getReference().child("ads");
        try {
            config.setValue(Collections.singletonMap("native_banner_ad_id", "remote-banner"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Asserted right after setup with no looper idle, so the remote id must be applied
            // during setup.
            assertEquals("remote-banner", JkinHelper.fbNativeBannerId);

            // Nothing is started yet; advancing the looper by 2000 ms is enough for the delayed
            // start to run.
            assertNull(shadowOf(splash).getNextStartedActivity());
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            config.setValue(null);
            JkinHelper.fbInterstitialAdId = ids[0];
            JkinHelper.fbNativeAdId = ids[1];
            JkinHelper.fbNativeBannerId = ids[2];
        }
    }
}
