/*
 * Detects a repeated tap by comparing the current time with one process-wide timestamp of the
 * previous call.
 */
package com.telteza.lock.utils;

/**
 * 防止出现多次点击问题的工具类
 */

public class FastClickUtils {

    private static long lastClickTime;

    /**
     * Returns true when less than 1000 ms have passed since the previous call from anywhere in the
     * app. It records the time on every call, fast or not: calls at 0, 500 and 1600 ms return
     * false, true and false.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = (time - lastClickTime) < 1000;
        lastClickTime = time;
        return isFast;
    }
}
