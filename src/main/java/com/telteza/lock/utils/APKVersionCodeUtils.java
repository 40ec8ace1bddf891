/*
 * Reads the installed version name and compares dotted version strings numerically, part by part.
 */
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
            // Reached only when the package manager cannot find this package; the caller then gets
            // "1.0".
            return "1.0";
        }
    }

    /**
     * Returns 1 when latest is newer than current, 0 when equal, -1 when older. Names are compared
     * part by part as numbers, a missing part counting as 0: "1.10" is newer than "1.9".
     */
    public static int compareVersion(String current, String latest) {
        String[] now = current.split("\\.");
        String[] next = latest.split("\\.");
        // Runs to the longer length. Comparing "1.2" with "1.2.1" pads current to 1.2.0, finds 0 <
        // 1 at index 2, and returns 1.
        for (int i = 0; i < Math.max(now.length, next.length); i++) {
            // A part that is not a number, such as "2-beta", throws NumberFormatException, and a
            // null string throws at split.
            int a = i < now.length ? Integer.parseInt(now[i]) : 0;
            int b = i < next.length ? Integer.parseInt(next[i]) : 0;
            if (a != b) {
                return b > a ? 1 : -1;
            }
        }
        return 0;
    }
}
