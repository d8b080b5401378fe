/*
 * Rating dialog button handler that calls AppHelper.rateApp with the home activity, then cancels
 * the dialog that was clicked.
 */
package app.borderlight.ui;

import android.content.DialogInterface;

import app.ads.AppHelper;

import com.briterio.borderlight.HomeActivity;

public class RateNowClickListener implements DialogInterface.OnClickListener
{
    private final HomeActivity activity;

    public RateNowClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {

        AppHelper.rateApp(activity);
        dialog.cancel();
    }
}
