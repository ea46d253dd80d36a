package com.renroria.classring.presentation.util.qclCopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Blurred background for a translucent activity: execute() takes a screenshot of the calling
 * activity and blurs it, then the next activity paints it as its window background.
 * <pre>
 * BlurBehind.getInstance().prepare().execute(activity, listener);    // calling activity
 * BlurBehind.getInstance().withAlpha(a).withFilterColor(c).setBackground(this);  // next activity
 * BlurBehind.release();                                               // onDestroy
 * </pre>
 * setRadius/setTintColor/attachTo/onDestroy are the same calls as withAlpha/withFilterColor/
 * setBackground/release under the names the portrait editor uses. The blur itself is done in
 * execute(), so what the next activity sets is the alpha (0..255) of the blurred picture and the
 * colour laid over it.
 */
public class BlurBehind {

    /** The screenshot is drawn at 1/SCALE of its size; blurring the small picture is cheap. */
    private static final int SCALE = 8;
    private static final int BLUR_RADIUS = 6;
    private static final int BLUR_PASSES = 3;

    private static final BlurBehind INSTANCE = new BlurBehind();

    private static Bitmap blurredBitmap;

    private int alpha = 255;
    private int filterColor = Color.TRANSPARENT;

    private BlurBehind() {
    }

    public static BlurBehind getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new blur: drops the previous picture and the previous alpha/colour.
     */
    public BlurBehind prepare() {
        release();
        return this;
    }

    /**
     * Screenshots the activity (on the main thread), blurs it on a worker thread and then calls
     * the listener on the main thread.
     */
    public void execute(final Activity activity, final OnBlurCompleteListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Bitmap screenshot = takeScreenshot(activity);
                final Handler mainHandler = new Handler(Looper.getMainLooper());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap blurred = blur(screenshot);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                blurredBitmap = blurred;
                                listener.onBlurComplete();
                            }
                        });
                    }
                }, "BlurBehind").start();
            }
        });
    }

    public BlurBehind withAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BlurBehind setRadius(int alpha) {
        return withAlpha(alpha);
    }

    public BlurBehind withFilterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    public BlurBehind setTintColor(int tintColor) {
        return withFilterColor(tintColor);
    }

    /**
     * Paints the blurred picture, with the alpha and colour set before, as the activity's window
     * background. Does nothing when no picture was made.
     */
    public void setBackground(Activity activity) {
        if (blurredBitmap == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), blurredBitmap);
        drawable.setAlpha(alpha);
        // A transparent colour (the default) leaves the picture as it is.
        drawable.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        activity.getWindow().setBackgroundDrawable(drawable);
    }

    public void attachTo(Activity activity) {
        setBackground(activity);
    }

    /**
     * Forgets the picture and the alpha/colour. The bitmap is not recycled: a closing window may
     * still draw it.
     */
    public static void release() {
        blurredBitmap = null;
        INSTANCE.alpha = 255;
        INSTANCE.filterColor = Color.TRANSPARENT;
    }

    public static void onDestroy() {
        release();
    }

    private static Bitmap takeScreenshot(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int width = Math.max(1, decorView.getWidth() / SCALE);
        int height = Math.max(1, decorView.getHeight() / SCALE);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / SCALE, 1f / SCALE);
        decorView.draw(canvas);
        return bitmap;
    }

    /**
     * Repeated box blur (horizontal then vertical), which comes close to a Gaussian blur.
     */
    private static Bitmap blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < BLUR_PASSES; i++) {
            boxBlur(pixels, buffer, width, height, 1, width);
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages every pixel over 2 * BLUR_RADIUS + 1 neighbours along one direction (edges
     * repeated). A line is count pixels long, step apart; consecutive lines start lineStep apart.
     */
    private static void boxBlur(int[] in, int[] out, int count, int lines, int step, int lineStep) {
        int window = 2 * BLUR_RADIUS + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -BLUR_RADIUS; k <= BLUR_RADIUS; k++) {
                int p = in[start + clamp(k, count) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < count; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int pOut = in[start + clamp(i - BLUR_RADIUS, count) * step];
                int pIn = in[start + clamp(i + BLUR_RADIUS + 1, count) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int index, int count) {
        return index < 0 ? 0 : (index >= count ? count - 1 : index);
    }
}
