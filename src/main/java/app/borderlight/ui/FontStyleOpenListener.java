/*
 * Opens the font style screen on a click, starting it with an explicit intent from the font
 * settings activity that owns this listener.
 */
package app.borderlight.ui;

import android.content.Intent;
import android.view.View;

import com.briterio.borderlight.FontSettingActivity;
import com.briterio.borderlight.FontStyleActivity;

public class FontStyleOpenListener implements View.OnClickListener {
    public final FontSettingActivity activity;

    public FontStyleOpenListener(FontSettingActivity fontSettingActivity) {
        this.activity = fontSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, FontStyleActivity.class));
    }
}
