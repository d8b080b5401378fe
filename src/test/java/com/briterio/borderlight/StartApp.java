/*
 * Starts from whichever activity the manifest marks as the launcher, advances three seconds of
 * looper time, and builds the next screen from the intent it started. It then draws that screen's
 * decor view and one 720 by 1280 wallpaper frame into bitmaps and writes each as a PNG. The 360 by
 * 640 dp xhdpi qualifier doubles dp to pixels, so the home screen is drawn at 720 by 1280, the
 * same size as the wallpaper frame.
 */
package com.briterio.borderlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric plays the host. Launches the manifest's launcher activity, lets it reach
 * the home screen on its own, and saves the home screen and one wallpaper frame as PNGs in target/.
 * Run with the README's start command (not part of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + splash.getClass().getSimpleName());

        // idleFor runs every task due within the next three seconds of simulated time, so a
        // delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // next is null if nothing was started within that time, and getComponent then throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Reached " + home.getClass().getSimpleName());

        View screen = home.getWindow().getDecorView();
        // After setup the decor view has its laid-out size, 720 by 1280 pixels under this
        // qualifier.
        save(draw(screen.getWidth(), screen.getHeight(), screen::draw), "home.png");

        JkinBorderlightService service = Robolectric.setupService(JkinBorderlightService.class);
        JkinBorderlightService.BorderLightEngine engine =
                (JkinBorderlightService.BorderLightEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // The surface size matches the bitmap that draw() creates, so the frame fills it exactly.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 720, 1280);
        save(draw(720, 1280, engine::drawFrame), "wallpaper.png");
        engine.onDestroy();
    }

    /**
     * Both the decor view's draw and the engine's drawFrame take a single Canvas, so one helper
     * serves both.
     */
    private static Bitmap draw(int width, int height, java.util.function.Consumer<Canvas> painter) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        painter.accept(new Canvas(bitmap));
        return bitmap;
    }

    private static void save(Bitmap bitmap, String name) throws Exception {
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
