/*
 * Forwards a click on the second corner view to the activity's selectCorner, passing that view
 * with index 2 so both name the same corner.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerTwoClickListener implements View.OnClickListener {
    public final CornerSettingsActivity activity;

    public CornerTwoClickListener(CornerSettingsActivity cornerSettingsActivity) {
        this.activity = cornerSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectCorner(this.activity.cornerTwoView, 2);
    }
}
