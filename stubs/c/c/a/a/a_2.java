// Stand-in for the colour picker library's OK listener: told the colour the user picked.
package c.c.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int colour);
}
