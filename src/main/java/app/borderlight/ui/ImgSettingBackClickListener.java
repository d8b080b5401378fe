/*
 * Click handler that sends a back button on the image settings screen to the activity's
 * onBackPressed, the same path as the system back key.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.ImgSettingActivity;

public class ImgSettingBackClickListener implements View.OnClickListener {

    private final ImgSettingActivity activity;

    public ImgSettingBackClickListener(ImgSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
