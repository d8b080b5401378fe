// Stand-in for an unidentified library call made after a settings screen is opened: it only returns.
package c.d.a.a.k;

import android.app.Activity;

public class a_2 {
    public static void d(Activity activity) {
    }
}
