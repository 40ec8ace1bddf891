/*
 * Small static helpers that start system activities or test strings, each working through the
 * context or activity the caller passes.
 */
package com.telteza.lock.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 常用工具: 拨打电话, 判空, 打开应用设置
 */
public class CommonUtils {

    /**
     * Callers have already checked the CALL_PHONE permission.
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(Context context, String phone) {
        // ACTION_CALL places the call at once, with no dialer screen to confirm it, which is why
        // the CALL_PHONE permission is required.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static boolean isEmpty(String text) {
        // Returns true for null as well as for an empty string.
        return TextUtils.isEmpty(text);
    }

    /**
     * Opens this app's details page, where the user can grant a denied permission.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks which app's details page opens, and here that is always this app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The permissions of an app are granted on its details page.
     */
    public static void openPermissionSettings(Activity activity) {
        openAppSettings(activity);
    }
}
