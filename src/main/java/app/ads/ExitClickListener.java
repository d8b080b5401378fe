/*
 * Handles the consent dialog's exit button: it cancels the dialog, then ends the task and process
 * through AppHelper.exitApp.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ExitClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final Activity activity;

    public ExitClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        AppHelper.exitApp(this.activity);
    }
}
