// Stand-in for the support library's activity base that the screens extend: a plain Activity.
package a.b.d.a;

import android.app.Activity;

public class m extends Activity {
}
