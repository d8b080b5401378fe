/*
 * Hands any click to the activity's static resetCorners, passing the activity given at
 * construction; the clicked view itself is ignored.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerResetClickListener implements View.OnClickListener {
    public final CornerSettingsActivity activity;

    public CornerResetClickListener(CornerSettingsActivity cornerSettingsActivity) {
        this.activity = cornerSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        CornerSettingsActivity.resetCorners(this.activity);
    }
}
