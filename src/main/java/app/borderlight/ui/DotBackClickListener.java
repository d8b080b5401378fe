/*
 * Makes a click act like the system back action on the dot settings screen by calling that
 * activity's onBackPressed.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.DotSettingsActivity;

public class DotBackClickListener implements View.OnClickListener {
    public final DotSettingsActivity activity;

    public DotBackClickListener(DotSettingsActivity dotSettingsActivity) {
        this.activity = dotSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
