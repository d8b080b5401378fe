/*
 * Handles a tap on a font row. It flips that row's radio image depending on whether the row was
 * the adapter's selected index. It then saves position + 1 as the font style and asks the adapter
 * to redraw.
 */
package ui.font;

import android.view.View;

import com.briterio.borderlight.JkinHelper;
import com.briterio.borderlight.R;

import settings.AppSettings;

public class FontItemClickListener implements View.OnClickListener {
    public final FontListAdapter adapter;
    public final int position;
    public final FontListAdapter.ViewHolder holder;

    public FontItemClickListener(FontListAdapter adapter, int position, FontListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean isSelected = adapter.selectedIndex == position;

        if (!isSelected) {
            holder.radioView.setImageResource(R.drawable.radio_check);
        } else {
            holder.radioView.setImageResource(R.drawable.radio_uncheck);
        }

        // The style is stored 1-based, so row 0 saves 1; FontListAdapter subtracts one when it
        // reads the value back.
        AppSettings.getInstance().setInt(JkinHelper.fontStyleKey, (position + 1));
        // The redraw calls getView again, which sets each visible radio image from the value just
        // saved.
        adapter.notifyDataSetChanged();
    }
}
