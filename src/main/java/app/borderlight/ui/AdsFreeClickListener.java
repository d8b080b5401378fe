/*
 * Click handler on the home screen that starts the ad-free purchase.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.HomeActivity;
import com.briterio.borderlight.JkinHelper;

public class AdsFreeClickListener implements View.OnClickListener
{


    private final HomeActivity activity;

    public AdsFreeClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {

        // Passes the shared JkinHelper.adFreeKey, the same key the settings screen's ad-free
        // button passes to its own purchase call.
        HomeActivity.startPurchase(activity, JkinHelper.adFreeKey);
    }
}
