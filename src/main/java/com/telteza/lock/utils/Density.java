/*
 * Rescales an Activity's display metrics so that layout dp values follow a fixed design size of
 * 360 dp across the screen width. init() must run once with the Application before any Activity is
 * adjusted. It captures the system density, the font-scaled density and the status bar height in
 * static fields. It also keeps the font density current when the user changes the system font
 * size. setDensityByWidth() then overwrites the Activity's DisplayMetrics, through applyDensity(),
 * using those stored values.
 */
package com.telteza.lock.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

/**
 * 屏幕适配工具类
 * <p>
 * 基于设计稿尺寸动态修改 density：
 * 按宽度适配时设计稿宽度为 360，
 * 按高度适配时设计稿高度为 667（屏幕高度减去状态栏高度）
 */

public class Density {
    /**
     * The Application's DisplayMetrics. applyDensity() reads its pixel sizes, so calling it before
     * init() fails with a NullPointerException.
     */
    private static DisplayMetrics metrics;
    //密度
    private static float baseDensity;
    //文字缩放密度
    private static float scaledDensity;
    //状态栏高度
    private static int statusBarHeight;

    //设计稿宽度360 高度667
    public static void init(@NonNull final Application application) {
        metrics = application.getResources().getDisplayMetrics();
        //初始化状态栏高度
        statusBarHeight = AppUtils.getStatusBarHeight(application);
        // Only the first init() records the original densities and registers the listener. Later
        // calls just refresh metrics and the status bar height.
        if (baseDensity == 0) {
            baseDensity = metrics.density;
            scaledDensity = metrics.scaledDensity;
            //监听系统更改字体
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Picks up a new system font scale, so the next applyDensity() keeps the
                    // user's text size preference on top of the design scaling.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
    }


    /**
     * Scales so the screen width equals 360 dp; call it for each Activity before its layout is
     * inflated so the new density takes effect.
     */
    public static void setDensityByWidth(Activity activity) {
        applyDensity(activity, "width");
    }

    /**
     * 收口修改density方法
     */
    private static void applyDensity(@Nullable Activity activity, String direction) {
        float targetDensity;
        if (direction.equals("height")) {
            //以高度为基准计算比例
            targetDensity = (metrics.heightPixels - statusBarHeight) / 667f;
        } else {
            //以宽度为基准计算比例
            targetDensity = metrics.widthPixels / 360f;
        }
        // Keeps the user's font scale ratio. With base density 2.75 and scaledDensity 3.025 (font
        // scale 1.1), a 1080-px-wide screen gives a density of 3.0 and a scaledDensity of 3.3.
        float targetScaledDensity = scaledDensity / baseDensity * targetDensity;

        DisplayMetrics appDm = activity.getResources().getDisplayMetrics();
        appDm.density = targetDensity;
        appDm.scaledDensity = targetScaledDensity;
        // DENSITY_DEFAULT is 160, so a target density of 3.0 gives a densityDpi of 480, truncated
        // toward zero.
        appDm.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
    }

}
