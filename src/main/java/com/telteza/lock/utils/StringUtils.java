/*
 * Helpers to read string resources and format money without needing an Activity or Fragment
 * context.
 */
package com.telteza.lock.utils;

import android.support.annotation.StringRes;

import com.telteza.lock.App;

import java.util.Locale;

/**
 * 封装String资源，便于在非Activity、fragment环境构造string
 */

public class StringUtils {

    public static String getString(@StringRes int id) {
        // Uses the application context, so the text follows the app's locale and this works from
        // code with no Activity.
        return App.appContext.getString(id);
    }

    public static String formatMoney(double money) {

        // The locale is fixed, so the decimal separator is always '.' whatever the device
        // language: 12.5 gives "12.50" and 3.456 gives "3.46".
        return String.format(Locale.CHINA, "%.2f", money);
    }
}
