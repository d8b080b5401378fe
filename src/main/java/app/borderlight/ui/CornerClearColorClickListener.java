/*
 * Click handler on the corner settings screen that passes the activity's cornerView and the value
 * 0 to resetCorner.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerClearColorClickListener implements View.OnClickListener {

    private final CornerSettingsActivity activity;

    public CornerClearColorClickListener(CornerSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // cornerView is read at click time, not at construction, so the reset targets whichever
        // view the field holds then.
        activity.resetCorner(activity.cornerView, 0);
    }
}
