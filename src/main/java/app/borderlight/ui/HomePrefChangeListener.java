/*
 * Preference listener for the home screen that keeps the border and the image in step with saved
 * settings. A change to any notch or corner radius key rebuilds the border path through
 * JkinHelper. A raised new-image flag is cleared and the transparent image view is reloaded. Every
 * other key is ignored.
 */
package app.borderlight.ui;

import android.app.Activity;
import android.content.SharedPreferences;

import com.briterio.borderlight.JkinHelper;

public final class HomePrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {


    private final Activity activity;

    public HomePrefChangeListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if(key.equals("com.briterio.borderlight.enablenotch")
                || key.equals("com.briterio.borderlight.radiustop")
                || key.equals("com.briterio.borderlight.radiusbottom")
                ||key.equals("com.briterio.borderlight.notchwidth")
                ||key.equals("com.briterio.borderlight.notchheight")
                ||key.equals("com.briterio.borderlight.notchradiustop")
                ||key.equals("com.briterio.borderlight.notchradiusbottom")
                ||key.equals("com.briterio.borderlight.notchfullnessbottom")
        )
        {
            // build border
            synchronized (this)
            {
                // Locks on this listener instance, so only rebuilds entered through this same
                // instance are kept from overlapping.
                JkinHelper.buildBorderPath();
            }
        }

        else if(key.equals("com.briterio.borderlight.hasnewimage")){

            // reload image
            if(JkinHelper.prefs.getBoolean("com.briterio.borderlight.hasnewimage",false)){
                // reset image key
                JkinHelper.prefs.edit().putBoolean("com.briterio.borderlight.hasnewimage",false).apply();
                // The flag is cleared before the reload. If this listener is registered on the
                // same preferences, that write calls it again, but getBoolean then returns false,
                // so the image loads once.
                JkinHelper.loadTransparentView(activity);
            }
        }
    }
}
