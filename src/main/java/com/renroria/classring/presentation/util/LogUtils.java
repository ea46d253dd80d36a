package com.renroria.classring.presentation.util;

import android.util.Log;

/**
 * 日志工具: thin wrappers over android.util.Log. Nothing is written once setDebug(false) has been
 * called (AndroidApplication does so at start).
 */
public class LogUtils {

    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }
}
