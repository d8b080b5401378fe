/*
 * Dialog button handler on the settings screen that sets REMOVE_ADS, finishes
 * SettingsActivity.currentActivity if it is set, relaunches the app, and cancels the dialog.
 */
package app.borderlight.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.briterio.borderlight.SettingsActivity;

public class SettingsRemoveAdsListener implements DialogInterface.OnClickListener {


    private final SettingsActivity activity;

    public SettingsRemoveAdsListener(SettingsActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        settings.AppSettings.getInstance().setBoolean("REMOVE_ADS", true);

        // currentActivity is static and may be null, so it is finished only when set.
        if(SettingsActivity.currentActivity !=null)
            SettingsActivity.currentActivity.finish();
        Intent ii = activity.getBaseContext()
                .getPackageManager()
                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName() );
        // CLEAR_TOP clears activities above an existing launcher activity, and NEW_TASK starts it
        // as a task, so the app reopens at its start screen.
        ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(ii);
        dialogInterface.cancel();
    }
}
