/*
 * Helpers shared by the screen tests: running the Robolectric main looper, tapping and reading
 * views, taking the activity a tap started, and logging the demo user in without a login screen.
 * Waits use real time, because results come from background threads.
 */
package com.telteza.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.telteza.lock.api.UserInfoService;
import com.telteza.lock.response.LoginResponse;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/**
 * Waiting for the main looper, where network results arrive from RxJava's io threads; a user's taps and
 * what a screen shows; a logged-in start for the jobs behind the login.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline, since the awaited work runs on real threads. The condition is
        // checked after each looper run, so one already true costs a single run.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                // A short real sleep gives background threads time to post before the next run.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, then the main looper run: ButterKnife's bound clicks take no second tap until it has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(View root, int id) {
        // The id must exist under root and belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Starts the screen the last tap on from asked for, with its intent, and checks it is of that type. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent, so the next call sees the following start;
        // with none started, next is null and the call throws.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The demo account of stubs/server/data.json. */
    public static final String DEMO_MOBILE = "13800000000";
    /**
     * Matches the stub server's demo account; isValidPassword accepts it.
     */
    public static final String DEMO_PASSWORD = "abc123";

    /**
     * Logs the demo account in through the app's own service and stores it as the login screens do
     * (App.currentUser, the user table, the "authorization" value, push resumed with the user id as
     * alias). Start TestServer first.
     */
    public static void loginDemo() {
        // blockingFirst waits on this thread for the reply; body needs a successful response, or
        // login is null and the next line throws.
        LoginResponse login = RetrofitServiceManager.getInstance().create(UserInfoService.class)
                .login(DEMO_MOBILE, DEMO_PASSWORD).blockingFirst().body();
        App.currentUser = login.getUser();
        DBManager.getHelper(App.appContext).insertUser(App.currentUser);
        // The user id and token joined by an underscore: id 7 and token t1 give "7_t1".
        SpUtils.putString("authorization",
                login.getAuthorization().getUserId() + "_" + login.getAuthorization().getToken());
        JPushInterface.resumePush(App.appContext);
        JPushInterface.setAlias(App.appContext, 250, String.valueOf(login.getAuthorization().getUserId()));
    }
}
