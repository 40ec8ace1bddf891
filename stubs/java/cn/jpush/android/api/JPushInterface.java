/*
 * Stand-in for the JPush push service client (cn.jpush.android.api), written for this project:
 * the push service can't be had here. It keeps the service's state on the device, in the
 * SharedPreferences file "jpush": whether push is stopped ("stopped") and the alias the app
 * registered ("alias", with its "sequence"). Messages reach the app's receiver as the broadcast
 * it handles (action cn.jpush.android.intent.MESSAGE_RECEIVED, extra cn.jpush.android.MESSAGE),
 * sent by whoever plays the push server, e.g. a test.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPush";
    private static boolean crashHandlerInstalled;

    /**
     * Only logs the stored state; the real init connects the app to the push service.
     */
    public static void init(Context context) {
        Log.d(TAG, "init, push " + (isPushStopped(context) ? "stopped" : "running"));
    }

    /**
     * Logs an uncaught exception before the previous handler deals with it. Installed once.
     */
    public static synchronized void initCrashHandler(Context context) {
        if (crashHandlerInstalled) {
            return;
        }
        crashHandlerInstalled = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e(TAG, "crash in " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /**
     * Only stored; the real call sends the alias to the push server and reports the result later.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).putInt("sequence", sequence).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
