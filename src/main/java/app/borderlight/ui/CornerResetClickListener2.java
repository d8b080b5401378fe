package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerResetClickListener2 implements View.OnClickListener {

    private final CornerSettingsActivity activity;

    public CornerResetClickListener2(CornerSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.resetCorner(activity.cornerView, 0);
    }
}
