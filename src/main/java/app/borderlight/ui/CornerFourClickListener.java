/*
 * Forwards a click on the fourth corner view to the activity's selectCorner, passing that view
 * together with index 4 so both name the same corner.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerFourClickListener implements View.OnClickListener {
    public final CornerSettingsActivity activity;

    public CornerFourClickListener(CornerSettingsActivity cornerSettingsActivity) {
        this.activity = cornerSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectCorner(this.activity.cornerFourView, 4);
    }
}
