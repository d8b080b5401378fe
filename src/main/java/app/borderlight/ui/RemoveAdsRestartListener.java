/*
 * Dialog button handler on the home screen that sets the REMOVE_ADS flag, restarts the app from
 * its launcher entry, and cancels the dialog.
 */
package app.borderlight.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.briterio.borderlight.HomeActivity;

public class RemoveAdsRestartListener implements DialogInterface.OnClickListener
{


    private final HomeActivity activity;

    public RemoveAdsRestartListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {

        settings.AppSettings.getInstance().setBoolean("REMOVE_ADS", true);

        Intent i = activity.getBaseContext()
                .getPackageManager()
                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName() );

        // CLEAR_TOP finishes any activities stacked above an existing launcher activity instead of
        // adding another copy, and NEW_TASK starts it as a task. Together they reopen the app at
        // its start screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(i);
        dialog.cancel();
    }
}
