/*
 * Stores the switch state under the border key and redraws the preview into the font screen's
 * animImage.
 */
package app.borderlight.ui;

import android.widget.CompoundButton;

import settings.AppSettings;
import com.briterio.borderlight.FontSettingActivity;
import com.briterio.borderlight.JkinHelper;

public class FontToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FontSettingActivity activity;

    public FontToggleListener(FontSettingActivity fontSettingActivity) {
        this.activity = fontSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Runs on every change of the checked state, whether from a tap or from code; the value is
        // saved first and the preview redrawn after.
        AppSettings.getInstance().setBoolean(JkinHelper.borderKey, isChecked);
        JkinHelper.renderBorderLight(this.activity, this.activity.animImage);
    }
}
