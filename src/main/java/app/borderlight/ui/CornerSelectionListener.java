/*
 * Colour picker callback for one corner: it stores the chosen colour under a per-corner key, then
 * refreshes the swatch and the preview.
 */
package app.borderlight.ui;

import android.content.DialogInterface;

import com.briterio.borderlight.CornerSettingsActivity;
import com.briterio.borderlight.JkinHelper;

public class CornerSelectionListener implements c.c.a.a.a_2 {

    private final CornerSettingsActivity activity;
    /**
     * Index appended to the colour key, e.g. index 2 writes the key ending in color2, so each
     * corner keeps its own colour.
     */
    private final int index;

    public CornerSelectionListener(CornerSettingsActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    /** Stores the picked colour for this corner and repaints its swatch and the preview. */
    @Override
    public void a(DialogInterface dialog, int colour) {
        CornerSettingsActivity.getPrefs(activity).edit().putInt("com.briterio.borderlight.color" + index, colour).apply();
        // cornerView is read when the colour arrives, so the swatch painted is the one the
        // activity holds at that moment.
        activity.cornerView.setBackgroundColor(colour);
        JkinHelper.renderBorderLight(activity, CornerSettingsActivity.getBorderPreview(activity));
    }
}
