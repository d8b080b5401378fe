/*
 * Click handler that opens the system live wallpaper chooser with this app's wallpaper service
 * preselected, using the home activity as both the context and the starter of the intent.
 */
package app.borderlight.ui;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.briterio.borderlight.HomeActivity;
import com.briterio.borderlight.JkinBorderlightService;

/**
 * Opens the system's live wallpaper picker on this app's wallpaper.
 */
public class SetWallpaperClickListener implements View.OnClickListener
{


    private final HomeActivity activity;

    public SetWallpaperClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {

        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The component names the WallpaperService subclass, so the chooser shows that wallpaper
        // directly instead of listing all installed ones.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, JkinBorderlightService.class));
        activity.startActivity(intent);
    }
}
