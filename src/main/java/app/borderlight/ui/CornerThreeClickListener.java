/*
 * Forwards a click on the third corner view to the activity's selectCorner, passing that view
 * together with index 3 so both name the same corner.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerThreeClickListener implements View.OnClickListener {
    public final CornerSettingsActivity activity;

    public CornerThreeClickListener(CornerSettingsActivity cornerSettingsActivity) {
        this.activity = cornerSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectCorner(this.activity.cornerThreeView, 3);
    }
}
