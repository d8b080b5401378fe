/*
 * Click handler on the home screen that opens the dot settings screen, then calls c.d.a.a.k.a_2.d
 * with the home activity.
 */
package app.borderlight.ui;

import android.content.Intent;
import android.view.View;

import com.briterio.borderlight.DotSettingsActivity;
import com.briterio.borderlight.HomeActivity;

public class OpenDotSettingsClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    public OpenDotSettingsClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)  {

        Intent intent = new Intent( activity,  DotSettingsActivity.class);
        activity.startActivity(intent);
        // The launch is asynchronous, so this call runs before the dot settings screen is created.
        c.d.a.a.k.a_2.d(activity);
    }
}
