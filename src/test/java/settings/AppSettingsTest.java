/*
 * Checks that a string, an int and a boolean written through AppSettings come back after
 * AppSettings.init runs again with the application context, and that a missing key yields the
 * caller's default.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void valuesSurviveANewInstance() {
        // The application class has handed its context over at start.
        AppSettings.getInstance().setString("text", "Ann");
        AppSettings.getInstance().setInt("size", 42);
        AppSettings.getInstance().setBoolean("REMOVE_ADS", true);

        // Reads happen only after init runs again, so the values must outlast that
        // re-initialisation.
        AppSettings.init(RuntimeEnvironment.getApplication());
        AppSettings settings = AppSettings.getInstance();
        assertEquals("Ann", settings.getString("text", null));
        assertEquals(42, settings.getInt("size", 0));
        assertTrue(settings.getBoolean("REMOVE_ADS", false));
        assertEquals("def", settings.getString("missing", "def"));
    }
}
