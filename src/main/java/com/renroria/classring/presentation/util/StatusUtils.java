package com.renroria.classring.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏/导航栏工具.
 * The colour setters take either a colour value (setStatusBarColor(Context, int),
 * setStatusBarColorValue, setStatusColor(Context, int)) or a colour resource id
 * (setStatusBarColorRes, setStatusBarColorResource, setStatusColor(Activity, int)).
 * setStatusBarColor(Activity, int) is called with both kinds and tells them apart by value.
 */
public class StatusUtils {

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * @param color a colour value such as Color.parseColor("#479DDC")
     */
    public static void setStatusBarColor(Context context, int color) {
        setStatusBarColorValue((Activity) context, color);
    }

    /**
     * @param color a colour value or a colour resource id. Resource ids of this app start with
     *              package id 0x7f (e.g. 0x7f0c0012), opaque colour values with alpha 0xff.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if ((color >>> 24) == 0x7f) {
            setStatusBarColorRes(activity, color);
        } else {
            setStatusBarColorValue(activity, color);
        }
    }

    public static void setStatusBarColorValue(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static void setStatusBarColorRes(Activity activity, int colorRes) {
        setStatusBarColorValue(activity, ContextCompat.getColor(activity, colorRes));
    }

    public static void setStatusBarColorResource(Activity activity, int colorRes) {
        setStatusBarColorRes(activity, colorRes);
    }

    public static void setStatusColor(Context context, int color) {
        setStatusBarColor(context, color);
    }

    public static void setStatusColor(Activity activity, int colorRes) {
        setStatusBarColorRes(activity, colorRes);
    }
}
