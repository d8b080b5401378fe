/*
 * Click handler on the home screen that opens the settings screen, then calls c.d.a.a.k.a_2.d with
 * the home activity.
 */
package app.borderlight.ui;

import android.content.Intent;
import android.view.View;

import com.briterio.borderlight.HomeActivity;
import com.briterio.borderlight.SettingsActivity;

public class OpenSettingsClickListener implements View.OnClickListener
{


    private final HomeActivity activity;

    public OpenSettingsClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {

        Intent intent = new Intent( activity,  SettingsActivity.class);
        activity.startActivity(intent);
        // startActivity only queues the launch, so this runs while the home activity is still in
        // front.
        c.d.a.a.k.a_2.d(activity);
    }
}
