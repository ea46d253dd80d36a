package com.renroria.classring.presentation.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 安装包信息
 */
public class APKFileUtils {

    /**
     * Reads the package info (packageName, versionName, applicationInfo) of an apk file.
     *
     * @return null when the file is not a readable apk
     */
    public static PackageInfo getApkPackageInfo(Context context, String apkPath) {
        return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
    }
}
