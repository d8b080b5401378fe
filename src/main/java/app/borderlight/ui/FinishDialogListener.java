/*
 * Dialog button handler on the home screen that closes the activity and dismisses the dialog.
 */
package app.borderlight.ui;

import android.content.DialogInterface;

import com.briterio.borderlight.HomeActivity;

public class FinishDialogListener implements DialogInterface.OnClickListener
{


    private final HomeActivity activity;

    public FinishDialogListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {

        // finish() only schedules the close, so the dialog still exists to cancel on the next
        // line.
        activity.finish();
        dialog.cancel();
    }
}
