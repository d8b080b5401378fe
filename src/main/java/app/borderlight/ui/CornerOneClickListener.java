/*
 * Forwards a click on the first corner view to the activity's selectCorner, passing that view with
 * index 1 so both name the same corner.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerOneClickListener implements View.OnClickListener {
    public final CornerSettingsActivity activity;

    public CornerOneClickListener(CornerSettingsActivity cornerSettingsActivity) {
        this.activity = cornerSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectCorner(this.activity.cornerOneView, 1);
    }
}
