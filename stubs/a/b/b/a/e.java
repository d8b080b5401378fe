// Stand-in for the ads SDK's helper a.b.b.a.e: plain icons, SDK settings by key, and an init with
// nothing to set up (no ad server).
package a.b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.lk;

public class e {
    /** A plain white square; its users tint it. */
    public static Bitmap a(lk icon) {
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    public static String a(String key, Context context) {
        return context.getSharedPreferences("com.facebook.ads.settings", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void a(Context context, AudienceNetworkAds.InitListener listener) {
    }

    public static void b_4(Context context) {
    }
}
