/*
 * Shows short or long toasts through one shared Toast object created on first use, so each new
 * message replaces the text of the toast on screen instead of queuing another one. It must be
 * called from the main thread.
 */
package com.telteza.lock.utils;

import android.widget.Toast;

import com.telteza.lock.App;

/**
 * Toast 工具类
 */

public class ToastUtils {

    /**
     * Shared by all three methods; whichever runs first decides the initial duration.
     */
    private static Toast toast;

    public static void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(App.appContext, "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        // The duration is set on every call because the shared toast may have been created by
        // showLongToast with a long duration.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    public static void showToastById(int messageId) {
        if (toast == null) {
            toast = Toast.makeText(App.appContext, "", Toast.LENGTH_SHORT);
        }
        // messageId is resolved through the application resources, so an unknown id throws
        // Resources.NotFoundException.
        toast.setText(App.appContext.getResources().getString(messageId));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 长时间显示
     */
    public static void showLongToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(App.appContext, "", Toast.LENGTH_LONG);
        }
        toast.setText(message);
        // Sets the long duration on the shared toast; the next short call sets it back.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
