/*
 * Dialog button handler whose constructor ignores its activity argument and whose click does
 * nothing, whichever button is pressed.
 */
package app.borderlight.ui;

import android.content.DialogInterface;

import com.briterio.borderlight.CornerSettingsActivity;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(CornerSettingsActivity cornerSettingsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
