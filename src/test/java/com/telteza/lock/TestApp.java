package com.telteza.lock;

import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Test helper, not a test: Robolectric starts this (it looks for Test + the manifest's application
 * name) in place of App for every test. Tests share one JVM, so the app's static state (the cached
 * SharedPreferences and DB helper, the current user, the toast, the EventBus and its subscribers,
 * the Retrofit built for the server address of its time) is dropped first, and each test starts as
 * a fresh process would.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        clear(SpUtils.class, "preferences");
        DBManager.getHelper(this).close();
        clear(DBManager.class, "helper");
        clear(ToastUtils.class, "toast");
        clear(EventBus.class, "defaultInstance");
        clear(RetrofitServiceManager.class, "instance");
        currentUser = null;
        super.onCreate();
    }

    private static void clear(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
