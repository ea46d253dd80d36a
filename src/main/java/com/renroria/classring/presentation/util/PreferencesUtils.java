package com.renroria.classring.presentation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * 本地配置: every value lives in the app's default SharedPreferences file, so the getString
 * variants all read what putString wrote under the same key.
 * The red-dot "read" marks are kept as one string set; clearUpdateRedSet drops them all.
 */
public class PreferencesUtils {

    private static final String KEY_UPDATE_RED_SET = "update_red_set";

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    /**
     * Without a default: null when the key was never written.
     */
    public static String getString3(Context context, String key) {
        return getString(context, key, null);
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    /**
     * 小红点是否还未标记为已读
     */
    public static boolean isNotMarkedRead(Context context, String key) {
        return !getPreferences(context).getStringSet(KEY_UPDATE_RED_SET, new HashSet<String>()).contains(key);
    }

    /**
     * 标记(true)或取消标记(false)小红点已读
     */
    public static void setRedFlag(Context context, String key, boolean read) {
        // The set handed out by SharedPreferences must not be changed in place.
        Set<String> marks = new HashSet<>(getPreferences(context).getStringSet(KEY_UPDATE_RED_SET, new HashSet<String>()));
        if (read) {
            marks.add(key);
        } else {
            marks.remove(key);
        }
        getPreferences(context).edit().putStringSet(KEY_UPDATE_RED_SET, marks).apply();
    }

    /**
     * 清除所有小红点的已读标记
     */
    public static void clearUpdateRedSet(Context context) {
        getPreferences(context).edit().remove(KEY_UPDATE_RED_SET).apply();
    }
}
