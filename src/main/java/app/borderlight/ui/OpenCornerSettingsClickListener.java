/*
 * Click handler on the home screen that opens the corner settings screen, then calls
 * c.d.a.a.k.a_2.d with the home activity.
 */
package app.borderlight.ui;

import android.content.Intent;
import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;
import com.briterio.borderlight.HomeActivity;

public class OpenCornerSettingsClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    public OpenCornerSettingsClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)  {

        Intent intent = new Intent( activity,  CornerSettingsActivity.class);
        activity.startActivity(intent);
        // startActivity returns before the new screen appears, so this call runs while the home
        // activity is still in front.
        c.d.a.a.k.a_2.d(activity);
    }
}
