/*
 * Makes a click act like the system back action on the font style screen by calling that
 * activity's onBackPressed.
 */
package app.borderlight.ui;

import android.view.View;

import com.briterio.borderlight.FontStyleActivity;

public class FontStyleBackClickListener implements View.OnClickListener {
    public final FontStyleActivity activity;

    public FontStyleBackClickListener(FontStyleActivity fontStyleActivity) {
        this.activity = fontStyleActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
