package com.renroria.classring.presentation.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号工具. Versions are dotted numbers ("1.2.10"); each part is compared as a number, missing
 * parts count as 0. In every check the first argument is the installed/current version and the
 * second the candidate.
 */
public class VersionUtils {

    /**
     * @return this app's versionName, or null when it cannot be read
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when newVersion is newer than currentVersion.
     */
    public static boolean hasNewVersion(String currentVersion, String newVersion) {
        return compare(newVersion, currentVersion) > 0;
    }

    public static boolean isNewerVersion(String currentVersion, String newVersion) {
        return hasNewVersion(currentVersion, newVersion);
    }

    /**
     * True when the downloaded apk's version is newer than the installed one.
     */
    public static boolean isNeedUpdate(String currentVersion, String apkVersion) {
        return hasNewVersion(currentVersion, apkVersion);
    }

    /**
     * A missing (null or empty) version is older than any other.
     */
    private static int compare(String v1, String v2) {
        if (v1 == null || v1.trim().isEmpty()) {
            return (v2 == null || v2.trim().isEmpty()) ? 0 : -1;
        }
        if (v2 == null || v2.trim().isEmpty()) {
            return 1;
        }
        String[] parts1 = v1.trim().split("\\.");
        String[] parts2 = v2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int n1 = i < parts1.length ? toNumber(parts1[i]) : 0;
            int n2 = i < parts2.length ? toNumber(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * The number in one part ("V1" gives 1); a part without digits gives 0.
     */
    private static int toNumber(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
