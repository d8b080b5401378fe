package com.briterio.borderlight;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SweepGradient;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import settings.AppSettings;

/**
 * The one drawing routine of the border light; the preview (JkinHelper) and the wallpaper engine
 * each keep one painter with their own size and border shape; all share one background image.
 */
final class BorderLightPainter {
    private static final String KEY = "com.briterio.borderlight.";

    private final Context context;
    private final SharedPreferences prefs;
    private final Path border = new Path();
    /** Shared by every painter, so an image reloaded by any listener reaches them all. */
    private static Bitmap image;
    private int width;
    private int height;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Typeface typeface;
    /**
     * -1 matches no style, so the first typeface() call always loads one.
     */
    private int typefaceStyle = -1;

    BorderLightPainter(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(3);
    }

    /**
     * Rebuilds only when the size really changes. Edits to the shape preferences need an explicit
     * buildBorder() call.
     */
    void setSize(int width, int height) {
        if (width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
            buildBorder();
        }
    }

    /** The border runs along the screen edge, round at the corners, with the notch cut in at the top centre. */
    void buildBorder() {
        float w = width, h = height;
        // Radii and notch values are read only here, not on each frame.
        float rt = prefs.getInt(KEY + "radiustop", 0), rb = prefs.getInt(KEY + "radiusbottom", 0);
        border.reset();
        border.moveTo(0, rt);
        border.quadTo(0, 0, rt, 0);
        if (prefs.getBoolean(KEY + "enablenotch", false)) {
            // Example: width 1080 and notchwidth 200 give left 440 and right 640.
            float left = (w - prefs.getInt(KEY + "notchwidth", 0)) / 2, right = w - left;
            float nh = prefs.getInt(KEY + "notchheight", 0);
            float nrt = prefs.getInt(KEY + "notchradiustop", 0), nrb = prefs.getInt(KEY + "notchradiusbottom", 0);
            // fullness is the length of the bottom corners' curve handles: 0 cuts them straight, 100 makes them square
            float f = nrb * prefs.getInt(KEY + "notchfullnessbottom", 0) / 100f;
            // The notch's top corners curve in from the top edge, nrt before and after each side.
            border.lineTo(left - nrt, 0);
            border.quadTo(left, 0, left, nrt);
            border.lineTo(left, nh - nrb);
            // Example: nrb 20 and fullness 50 give f = 10, handles half the radius long.
            border.cubicTo(left, nh - nrb + f, left + nrb - f, nh, left + nrb, nh);
            border.lineTo(right - nrb, nh);
            border.cubicTo(right - nrb + f, nh, right, nh - nrb + f, right, nh - nrb);
            border.lineTo(right, nrt);
            border.quadTo(right, 0, right + nrt, 0);
        }
        border.lineTo(w - rt, 0);
        border.quadTo(w, 0, w, rt);
        border.lineTo(w, h - rb);
        border.quadTo(w, h, w - rb, h);
        border.lineTo(rb, h);
        border.quadTo(0, h, 0, h - rb);
        border.close();
    }

    /** No image file yet leaves no image. */
    void loadImage() {
        try (FileInputStream in = new FileInputStream(new File(context.getFilesDir(), "transparant_view.png"))) {
            // decodeStream returns null for a file that is not an image, so image may be null even
            // without an exception.
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // IOException includes a missing file.
            image = null;
        }
    }

    /** Draws one frame; time (ms) turns the colours along the border at cyclespeed. */
    void draw(Canvas canvas, long time) {
        // Lock state is checked on every frame. It picks the locked or unlocked keys for opacity,
        // desaturation and border size.
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        String state = keyguard != null && keyguard.isKeyguardLocked() ? "locked" : "unlocked";
        canvas.drawColor(Color.BLACK);

        if (image != null && prefs.getBoolean(KEY + "enableimage", false)) {
            ColorMatrix saturation = new ColorMatrix();
            // Example: desaturation 30 gives saturation 0.7, and 100 gives greyscale.
            saturation.setSaturation(1 - prefs.getInt(KEY + "imagedesaturation" + state, 0) / 100f);
            imagePaint.setColorFilter(new ColorMatrixColorFilter(saturation));
            // Percent to alpha: 100 gives 255, and 50 gives 127 by integer division.
            imagePaint.setAlpha(prefs.getInt(KEY + "imagevisibility" + state, 100) * 255 / 100);
            // centre crop over the whole screen
            float scale = Math.max((float) width / image.getWidth(), (float) height / image.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - image.getWidth() * scale) / 2, (height - image.getHeight() * scale) / 2);
            canvas.drawBitmap(image, matrix, imagePaint);
        }

        // a stored 0 leaves the colour out
        int[] colors = new int[JkinHelper.defaultColors.length + 1];
        // The one spare slot holds the repeat of the first colour, so n never passes the array
        // length.
        int n = 0;
        for (int i = 0; i < JkinHelper.defaultColors.length; i++) {
            int color = prefs.getInt(KEY + "color" + (i + 1), JkinHelper.defaultColors[i]);
            if (color != 0) {
                colors[n++] = color;
            }
        }
        // With every colour cleared, the border falls back to plain white.
        if (n == 0) {
            colors[n++] = Color.WHITE;
        }
        // close the circle so the colours flow round without a seam
        colors[n++] = colors[0];
        // SweepGradient needs at least two colours, and the repeated first colour guarantees that
        // even with only one colour set.
        SweepGradient sweep = new SweepGradient(width / 2f, height / 2f, Arrays.copyOf(colors, n), null);
        Matrix rotation = new Matrix();
        // Example: cyclespeed 10 turns time/20 degrees, a full turn every 7.2 s.
        rotation.setRotate(time * prefs.getInt(KEY + "cyclespeed", 10) / 200f % 360, width / 2f, height / 2f);
        sweep.setLocalMatrix(rotation);

        // the stroke is centred on the screen edge, so half of it, bordersize, shows
        int size = prefs.getInt(KEY + (state.equals("locked") ? "bordersizelockscreen" : "bordersize"), 20);
        borderPaint.setStrokeWidth(2 * size);
        borderPaint.setShader(sweep);
        canvas.drawPath(border, borderPaint);

        // Text settings come from AppSettings, not from prefs like the rest of the frame.
        AppSettings settings = AppSettings.getInstance();
        textPaint.setTypeface(typeface(settings.getInt(JkinHelper.fontStyleKey, 0)));
        textPaint.setTextSize(settings.getInt(JkinHelper.fontSizeKey, 150));
        textPaint.setStyle(settings.getBoolean(JkinHelper.borderKey, true) ? Paint.Style.STROKE : Paint.Style.FILL);
        // The text uses the border's rotating gradient.
        textPaint.setShader(sweep);
        // ascent is negative and descent positive, so this baseline puts the middle of the text
        // box at the screen centre.
        float y = height / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(settings.getString(JkinHelper.textKey, "Border Light"), width / 2f, y, textPaint);
    }

    /** Style is 1-based into JkinHelper.fontFiles; 0 is the default typeface. */
    private Typeface typeface(int style) {
        if (style != typefaceStyle) {
            typefaceStyle = style;
            // A style above fontFiles.size() throws from get(). The asset loads only when the
            // style changes.
            typeface = style == 0 ? Typeface.DEFAULT
                    : Typeface.createFromAsset(context.getAssets(), JkinHelper.fontFiles.get(style - 1));
        }
        return typeface;
    }
}
