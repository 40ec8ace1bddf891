package com.telteza.lock.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号工具
 */
public class APKVersionCodeUtils {

    /**
     * The versionName of the manifest.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }

    /**
     * Returns 1 when latest is newer than current, 0 when equal, -1 when older.
     */
    public static int compareVersion(float current, float latest) {
        return latest > current ? 1 : (latest == current ? 0 : -1);
    }
}
