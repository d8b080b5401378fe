/*
 * Makes a click act like the system back action on the font settings screen by calling that
 * activity's onBackPressed.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.FontSettingActivity;

public class FontBackClickListener implements View.OnClickListener {
    public final FontSettingActivity activity;

    public FontBackClickListener(FontSettingActivity fontSettingActivity) {
        this.activity = fontSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
