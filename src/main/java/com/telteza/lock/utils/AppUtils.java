/*
 * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0
 * when no such resource id is found.
 */
package com.telteza.lock.utils;

import android.content.Context;

/**
 * 应用/屏幕信息
 */
public class AppUtils {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
