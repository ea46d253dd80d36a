package com.renroria.classring.presentation.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * Fills out[0] with the screen width and out[1] with the height, in pixels.
     *
     * @return false when the size is unknown
     */
    public static boolean getScreenSize(Context context, int[] out) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        out[0] = metrics.widthPixels;
        out[1] = metrics.heightPixels;
        return out[0] > 0 && out[1] > 0;
    }
}
