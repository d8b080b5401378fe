package app.borderlight.ui;

import com.briterio.borderlight.CornerSettingsActivity;

public class CornerSelectionListener implements c.c.a.a.a_2 {

    private final CornerSettingsActivity activity;
    private final int index;

    public CornerSelectionListener(CornerSettingsActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

}
