package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings (name text, font, ad flags), kept in their own SharedPreferences file so
 * they survive a restart.
 */
public class AppSettings {
    /**
     * Null until init runs; every getInstance() call before that returns null.
     */
    private static AppSettings instance;

    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        // A file of its own, apart from the wallpaper's "com.briterio.borderlight" settings.
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Called once at start by the Application class with the application context.
     */
    public static void init(Context context) {
        instance = new AppSettings(context.getApplicationContext());
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void setBoolean(String key, boolean value) {
        // apply writes to disk later, but reads through this instance see the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
