/*
 * Click handler on the home screen that opens the font settings screen, then calls c.d.a.a.k.a_2.d
 * with the home activity.
 */
package app.borderlight.ui;

import android.content.Intent;
import android.view.View;

import com.briterio.borderlight.FontSettingActivity;
import com.briterio.borderlight.HomeActivity;

public class OpenFontSettingClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    public OpenFontSettingClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)  {

        Intent intent = new Intent( activity,  FontSettingActivity.class);
        activity.startActivity(intent);
        // Runs right after the launch request, while the home activity is still the one showing.
        c.d.a.a.k.a_2.d(activity);
    }
}
