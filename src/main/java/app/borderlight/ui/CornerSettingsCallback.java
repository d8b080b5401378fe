/*
 * Implements c.c.a.g for the corner settings screen and does not keep the activity passed to its
 * constructor.
 */
package app.borderlight.ui;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerSettingsCallback implements c.c.a.g {

    public CornerSettingsCallback(CornerSettingsActivity activity) {
    }

    public void a(int colour) {

    }


}
