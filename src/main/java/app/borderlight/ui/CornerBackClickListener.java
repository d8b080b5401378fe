/*
 * Click handler that sends a back button on the corner settings screen to the activity's own
 * onBackPressed, so it acts like the system back key.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerBackClickListener implements View.OnClickListener
{


    private final CornerSettingsActivity activity;

    public CornerBackClickListener(CornerSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {

        activity.onBackPressed();
    }
}
