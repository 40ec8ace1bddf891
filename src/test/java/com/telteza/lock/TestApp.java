/*
 * onCreate clears static state through reflection before App's own start runs, and afterTest lets
 * work begun by a test finish before the next one. The reflected names are private members of the
 * app's utilities and of libraries. If one is missing, the lookup throws and start fails with
 * IllegalStateException.
 */
package com.telteza.lock;

import android.support.v4.content.FileProvider;

import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Test helper, not a test: Robolectric starts this (it looks for Test + the manifest's application
 * name) in place of App for every test. Tests share one JVM, so the app's static state (the cached
 * SharedPreferences and DB helper, the current user, the toast, the EventBus and its subscribers,
 * the Retrofit built for the server address of its time, FileProvider's roots under the last test's
 * storage, the place a test picked, ButterKnife's click debounce left off by a test that ended right
 * after a click) is dropped first, and each test starts as a fresh process would.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        try {
            field(SpUtils.class, "preferences").set(null, null);
            // The previous helper is closed before its field is cleared, so its database is not
            // left open into the next test.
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
        // No user means every test starts logged out; the fixed coordinates give every test the
        // same place.
        currentUser = null;
        longitude = 114.43153;
        latitude = 30.45384;
        // Last, so App's start runs on the cleared state.
        super.onCreate();
    }

    /**
     * beforeTest and prepareTest only satisfy TestLifecycleApplication; nothing is needed there.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Lets what the test started end inside it: network calls still running deliver their results
     * while the app is still there, then RxJava's timers (the SMS countdown, delays) are stopped.
     * Otherwise they post to the main looper after the test and the next test's start runs them.
     */
    @Override
    public void afterTest(Method method) {
        try {
            // A null manager has no client to wait on.
            Object manager = field(RetrofitServiceManager.class, "instance").get(null);
            if (manager != null) {
                OkHttpClient client = (OkHttpClient) ((Retrofit) field(RetrofitServiceManager.class, "retrofit")
                        .get(manager)).callFactory();
                // Runs the main looper until OkHttp reports no running calls, failing after 10 s.
                TestSupport.idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Shut down first so no new timer work starts. Then idle delivers what was already posted,
        // and start makes the schedulers usable for the next test in this JVM.
        Schedulers.shutdown();
        TestSupport.idle();
        Schedulers.start();
    }

    private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
