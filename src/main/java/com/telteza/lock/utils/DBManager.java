/*
 * Hands out one shared MySQLiteOpenHelper for the whole process, created on first request.
 */
package com.telteza.lock.utils;

import android.content.Context;

/**
 * 单例模式管理数据库helper
 */

public class DBManager {
    private static MySQLiteOpenHelper helper;

    /**
     * Only the first call's context is used to build the helper; later calls ignore their argument
     * and return the same instance.
     */
    public static MySQLiteOpenHelper getHelper(Context context) {
        if (helper == null) {
            helper = new MySQLiteOpenHelper(context);
        }
        return helper;
    }

}
