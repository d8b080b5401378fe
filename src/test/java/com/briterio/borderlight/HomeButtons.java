/*
 * Builds the home screen, clicks the given button, asserts that the started intent names the
 * expected screen class, and returns a controller for that screen built from the same intent and
 * already taken through setup.
 */
package com.briterio.borderlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens a screen the way a user does: from its button on the home screen. */
final class HomeButtons {
    static <T extends Activity> ActivityController<T> open(int buttonId, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
