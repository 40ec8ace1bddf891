package com.telteza.lock;

import android.support.v4.content.FileProvider;

import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test helper, not a test: Robolectric starts this (it looks for Test + the manifest's application
 * name) in place of App for every test. Tests share one JVM, so the app's static state (the cached
 * SharedPreferences and DB helper, the current user, the toast, the EventBus and its subscribers,
 * the Retrofit built for the server address of its time, FileProvider's roots under the last test's
 * storage, the place a test picked, ButterKnife's click debounce left off by a test that ended right
 * after a click) is dropped first, and each test starts as a fresh process would.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            field(SpUtils.class, "preferences").set(null, null);
            DBManager.getHelper(this).close();
            field(DBManager.class, "helper").set(null, null);
            field(ToastUtils.class, "toast").set(null, null);
            field(EventBus.class, "defaultInstance").set(null, null);
            field(RetrofitServiceManager.class, "instance").set(null, null);
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
            field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        currentUser = null;
        longitude = 114.43153;
        latitude = 30.45384;
        super.onCreate();
    }

    private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
