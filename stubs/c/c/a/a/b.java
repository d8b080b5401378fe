// Stand-in for the colour picker library's dialog: red, green and blue bars over a swatch.
package c.c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import c.c.a.g;

public class b {
    /**
     * Shows the picker starting at colour; live hears every change, ok the colour picked on OK,
     * cancel the cancel button. The bars carry the tags "r", "g" and "b".
     */
    public static AlertDialog a(Context context, String title, int colour, final g live,
                                final a_2 ok, DialogInterface.OnClickListener cancel) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final View swatch = new View(context);
        swatch.setBackgroundColor(colour | 0xFF000000);
        layout.addView(swatch, new LinearLayout.LayoutParams(-1, 120));
        final SeekBar[] bars = new SeekBar[3];
        int[] parts = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        String[] tags = {"r", "g", "b"};
        SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                int picked = Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
                swatch.setBackgroundColor(picked);
                live.a(picked);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress(parts[i]);
            bars[i].setTag(tags[i]);
            bars[i].setOnSeekBarChangeListener(change);
            layout.addView(bars[i]);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ok.a(d, Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress()));
                    }
                })
                .setNegativeButton("Cancel", cancel)
                .create();
        dialog.show();
        return dialog;
    }
}
