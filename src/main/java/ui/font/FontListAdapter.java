/*
 * Backs a list of font asset paths, drawing each row as the user's saved text in that font. A
 * radio image marks the saved style. getView re-reads that style from AppSettings on every call,
 * and FontItemClickListener writes it and asks for a redraw.
 */
package ui.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briterio.borderlight.JkinHelper;
import com.briterio.borderlight.R;

import java.util.ArrayList;
import java.util.List;

import settings.AppSettings;

public class FontListAdapter extends BaseAdapter
{
    /**
     * Zero-based copy of the saved style, refreshed in each getView. With nothing saved, the
     * default 0 minus one gives -1, which matches no row.
     */
    public int selectedIndex;
    @Override
    public Object getItem(int position) {
        return (fonts.get(position));
    }

    public List<String> fonts = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public FontListAdapter(Context context, List<String> fonts, String def) {
        this.fonts = fonts;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view brings its cached holder in its tag, so findViewById runs only when a
        // row is first inflated.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.font_list_item, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } // Cache the viewholder view fields into the tag
        else { // Fast rendering by holding the view fields in a tag
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row shows the same saved text, so only the typeface tells the rows apart.
        String text = AppSettings.getInstance().getString(JkinHelper.textKey, "Border Light");
        holder.nameView.setText(text);
        // Each list entry is an asset path, and its typeface is loaded again on every draw.
        Typeface font = Typeface.createFromAsset(context.getAssets(), fonts.get(position));
        holder.nameView.setTypeface(font);

        // Stored font style is 1-based
        selectedIndex = AppSettings.getInstance().getInt(JkinHelper.fontStyleKey, 0);
        selectedIndex -= 1;

        if (selectedIndex == position) {
            holder.radioView.setImageResource(R.drawable.radio_check);
        } else {
            holder.radioView.setImageResource(R.drawable.radio_uncheck);
        }

        // A new listener is attached on each draw, tying the current position to a row view that
        // may be recycled.
        holder.layout.setOnClickListener(new FontItemClickListener(this, position, holder));

        return convertView;
    }

    class ViewHolder {
        public TextView nameView;
        public ImageView radioView;
        public RelativeLayout layout;

        public ViewHolder(View view) {
            nameView = view.findViewById(R.id.tv_font);
            radioView = view.findViewById(R.id.iv_radio);
            layout = view.findViewById(R.id.main_app_layout);
        }
    }
}
