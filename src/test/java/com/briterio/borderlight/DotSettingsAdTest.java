/*
 * Checks that opening the dot settings screen loads a native banner and places it in ad_layout.
 * The banner shows the advertiser's name as its title and has an AdChoices view, and tapping the
 * title opens the ad's link.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DotSettingsAdTest {
    @Test
    public void loadedBannerIsRenderedAndItsTitleOpensTheAdLink() {
        DotSettingsActivity activity = Robolectric.buildActivity(DotSettingsActivity.class).setup().get();
        // Idling runs the ad load result that the activity posted, so the banner is in place
        // before the layout is checked.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup adLayout = activity.findViewById(R.id.ad_layout);
        // Exactly one child means the banner was added once and nothing else is in the container.
        assertEquals(1, adLayout.getChildCount());
        View banner = adLayout.getChildAt(0);
        TextView title = banner.findViewById(R.id.native_ad_title);
        assertNotNull(activity.bannerAd.getAdvertiserName());
        assertEquals(activity.bannerAd.getAdvertiserName(), title.getText().toString());
        ViewGroup choices = banner.findViewById(R.id.ad_choices_container);
        // The AdChoices view must be the first child of its container.
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);

        title.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The title tap must open a view intent on the ad's link.
        assertEquals("https://example.com/", opened.getDataString());
    }
}
