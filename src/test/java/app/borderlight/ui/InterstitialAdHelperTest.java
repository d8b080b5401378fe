/*
 * Checks that the loading dialog from showInterstitial is closed both when the ad loads and when
 * it fails to load; an empty placement id is used to force the failure.
 */
package app.borderlight.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.briterio.borderlight.JkinHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {
    /**
     * Saved when the test instance is built, before the test empties the shared static.
     */
    private final String placementId = JkinHelper.fbInterstitialAdId;

    @After
    public void restorePlacement() {
        // Runs after each test, so the emptied id cannot leak into other tests that read
        // JkinHelper.
        JkinHelper.fbInterstitialAdId = placementId;
    }

    @Test
    public void loadingDialogClosesOnLoadAndOnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        InterstitialAdHelper.showInterstitial(activity);
        assertTrue(InterstitialAdHelper.dialog.isShowing());
        // The dialog is checked as showing right after the call and as closed only after the
        // looper runs the load result.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(InterstitialAdHelper.dialog.isShowing());
        // the loaded ad went on to its viewer
        assertNotNull(InterstitialAdHelper.interstitialAd.a_5.b.g);

        // With no placement id the load fails, so the same dialog must close on the error path,
        // and the ad never reaches its viewer.
        JkinHelper.fbInterstitialAdId = "";
        InterstitialAdHelper.showInterstitial(activity);
        assertTrue(InterstitialAdHelper.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(InterstitialAdHelper.dialog.isShowing());
        assertNull(InterstitialAdHelper.interstitialAd.a_5.b.g);
    }
}
