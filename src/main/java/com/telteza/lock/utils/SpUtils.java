/*
 * Reads and writes string values in one private SharedPreferences file. The file is opened lazily
 * through the application context by whichever method runs first. All writes use commit(), so they
 * are on disk when the call returns.
 */
package com.telteza.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telteza.lock.App;

/**
 * SharedPreferences工具类
 */

public class SpUtils {

    /**
     * Name of the preferences file; changing it would point the app at a new, empty file.
     */
    private static String PREFERENCE_NAME = "xhf";
    private static SharedPreferences preferences;

    /**
     * 通过sharedPreference保存字符串，返回是否提交成功
     */
    public static boolean putString(String key, String value) {
        if (preferences == null)
            preferences = App.appContext.getSharedPreferences(PREFERENCE_NAME, Context
                    .MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously and returns whether the write succeeded; that result is
        // passed straight back to the caller.
        return editor.commit();
    }

    public static String getString(String key) {
        // Returns null when the key has never been stored.
        return getStringOrDefault(key, null);
    }

    /**
     * 获取preferences sharedPreference中的值
     *
     * @param key          sharedPreference key
     * @param defaultValue 默认值
     * @return 对应的值
     */
    public static String getStringOrDefault(String key, String defaultValue) {
        if (preferences == null)
            preferences = App.appContext.getSharedPreferences(PREFERENCE_NAME, Context
                    .MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    /**
     * 同步方法，即时移除
     * 移除对应sharedPreference中的一项
     */
    public static void remove(String key) {
        if (preferences == null)
            preferences = App.appContext.getSharedPreferences(PREFERENCE_NAME, Context
                    .MODE_PRIVATE);
        // The boolean returned by commit() is ignored, so callers cannot tell whether the removal
        // reached disk.
        preferences.edit().remove(key).commit();
    }

}
