package app.borderlight.ui;

import android.text.Editable;
import android.text.TextWatcher;

import settings.AppSettings;
import com.briterio.borderlight.FontSettingActivity;
import com.briterio.borderlight.JkinHelper;

/**
 * Saves the typed text on each change and redraws the preview.
 */
public class FontTextWatcher implements TextWatcher {
    public final FontSettingActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public FontTextWatcher(FontSettingActivity fontSettingActivity) {
        this.activity = fontSettingActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every keystroke; an empty field saves an empty string.
        AppSettings.getInstance().setString(JkinHelper.textKey, charSequence.toString());
        // The preview is redrawn after each save, so it follows the typing.
        JkinHelper.renderBorderLight(this.activity, this.activity.animImage);
    }
}
