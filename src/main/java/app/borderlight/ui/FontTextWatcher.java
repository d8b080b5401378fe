/*
 * Mirrors the text field into the stored text setting and redraws the preview on each edit.
 */
package app.borderlight.ui;

import android.text.Editable;
import android.text.TextWatcher;

import settings.AppSettings;
import com.briterio.borderlight.FontSettingActivity;
import com.briterio.borderlight.JkinHelper;

public class FontTextWatcher implements TextWatcher {
    public final FontSettingActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public FontTextWatcher(FontSettingActivity fontSettingActivity) {
        this.activity = fontSettingActivity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // onTextChanged receives the whole current text, not just the edited span, so the saved
        // value is replaced by the full field content; clearing the field stores an empty string.
        AppSettings.getInstance().setString(JkinHelper.textKey, text.toString());
        JkinHelper.renderBorderLight(this.activity, this.activity.animImage);
    }
}
