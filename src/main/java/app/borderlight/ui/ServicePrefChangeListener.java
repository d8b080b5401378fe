/*
 * Preference listener for the border light engine that keeps the drawn border and background in
 * step with settings. A change to any notch or corner radius key rebuilds the border on the
 * engine. A raised new-image flag is cleared and the background is reloaded. Reads and writes go
 * through the engine's own preferences rather than the instance passed in, and every other key is
 * ignored.
 */
package app.borderlight.ui;

import android.content.SharedPreferences;

import com.briterio.borderlight.JkinBorderlightService;

public class ServicePrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {


    private final JkinBorderlightService.BorderLightEngine service;

    public ServicePrefChangeListener(JkinBorderlightService.BorderLightEngine service)
    {

        this.service = service;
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
                // Locks on this listener instance, which only keeps rebuilds through this same
                // instance from overlapping; it does not lock out other code that uses the engine.
                JkinBorderlightService.BorderLightEngine.rebuildBorder(service);
            }
        }

        else if(key.equals("com.briterio.borderlight.hasnewimage")){

            // reload image
            if(JkinBorderlightService.BorderLightEngine.getPrefs(service).getBoolean("com.briterio.borderlight.hasnewimage",false)){
                // reset image key
                JkinBorderlightService.BorderLightEngine.getPrefs(service).edit().putBoolean("com.briterio.borderlight.hasnewimage",false).apply();
                // The flag is cleared before the reload, so a second callback caused by that write
                // reads false and does not reload again.
                JkinBorderlightService.BorderLightEngine.reloadBackground(service);
            }
        }
    }
}
