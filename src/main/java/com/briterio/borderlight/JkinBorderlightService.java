/*
 * Runs a live wallpaper whose engine draws through a BorderLightPainter on the main looper.
 * onSurfaceChanged sizes the painter and draws a frame. Each draw cancels any pending frame and,
 * while visible, posts ServiceStartRunnable 40 ms later, so at most one frame is queued, giving
 * about 25 frames per second. Hiding the wallpaper or destroying its surface or engine removes the
 * pending frame. onCreate registers a preference listener, which onDestroy unregisters, and loads
 * the background image.
 */
package com.briterio.borderlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.borderlight.ui.ServicePrefChangeListener;
import app.borderlight.ui.ServiceStartRunnable;

/**
 * The live wallpaper: a light running round the screen's border.
 */
public class JkinBorderlightService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new BorderLightEngine(this);
    }

    /**
     * Draws a frame every 40 ms while visible; the settings screens' changes reach it through
     * ServicePrefChangeListener.
     */
    public static class BorderLightEngine extends WallpaperService.Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ServiceStartRunnable drawRunnable = new ServiceStartRunnable(this);
        /**
         * Held in a field because SharedPreferences keeps its listeners only weakly.
         */
        private final ServicePrefChangeListener prefListener = new ServicePrefChangeListener(this);
        private final SharedPreferences prefs;
        private final BorderLightPainter painter;
        private boolean visible;

        public BorderLightEngine(JkinBorderlightService service) {
            service.super();
            // The same preferences file the settings screens write.
            prefs = service.getSharedPreferences("com.briterio.borderlight", Context.MODE_PRIVATE);
            painter = new BorderLightPainter(service, prefs);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            prefs.registerOnSharedPreferenceChangeListener(prefListener);
            // The image is loaded once here; after that, only reloadBackground loads it again.
            painter.loadImage();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // setSize rebuilds the border path only when the width or height has changed.
            painter.setSize(width, height);
            draw(this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Stored before draw, because draw schedules the next frame only while visible is
            // true.
            this.visible = visible;
            if (visible) {
                draw(this);
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawRunnable);
            prefs.unregisterOnSharedPreferenceChangeListener(prefListener);
        }

        /** Draws the current frame into the given canvas. */
        void drawFrame(Canvas canvas) {
            painter.draw(canvas, SystemClock.uptimeMillis());
        }

        public static void rebuildBorder(BorderLightEngine engine) {
            engine.painter.buildBorder();
        }

        public static SharedPreferences getPrefs(BorderLightEngine engine) {
            return engine.prefs;
        }

        public static void reloadBackground(BorderLightEngine engine) {
            engine.painter.loadImage();
        }

        /** Draws one frame on the surface and, while visible, posts the next. */
        public static void draw(BorderLightEngine engine) {
            // Removes any queued frame first, so calls from several callbacks never leave two
            // frame loops running.
            engine.handler.removeCallbacks(engine.drawRunnable);
            SurfaceHolder holder = engine.getSurfaceHolder();
            // lockCanvas can return null, for example when the surface is not ready; that frame is
            // skipped, but the next one is still scheduled while visible.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    engine.drawFrame(canvas);
                } finally {
                    // The finally block posts the canvas even if drawing throws, so the surface is
                    // never left locked.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (engine.visible) {
                engine.handler.postDelayed(engine.drawRunnable, 40);
            }
        }
    }
}
