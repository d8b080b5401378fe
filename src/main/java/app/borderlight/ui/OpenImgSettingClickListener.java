/*
 * Click handler on the home screen that opens the image settings screen, then calls
 * c.d.a.a.k.a_2.d with the home activity.
 */
package app.borderlight.ui;

import android.content.Intent;
import android.view.View;

import com.briterio.borderlight.HomeActivity;
import com.briterio.borderlight.ImgSettingActivity;

public class OpenImgSettingClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    public OpenImgSettingClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)  {

        Intent intent = new Intent( activity,  ImgSettingActivity.class);
        activity.startActivity(intent);
        // Runs right after startActivity returns, before the image settings screen has been
        // created.
        c.d.a.a.k.a_2.d(activity);
    }
}
