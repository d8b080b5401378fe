/*
 * Forwards a click on the fifth corner view to the activity's selectCorner, passing that view
 * together with index 5 so both name the same corner.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerFiveClickListener implements View.OnClickListener {
    public final CornerSettingsActivity activity;

    public CornerFiveClickListener(CornerSettingsActivity cornerSettingsActivity) {
        this.activity = cornerSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectCorner(this.activity.cornerFiveView, 5);
    }
}
