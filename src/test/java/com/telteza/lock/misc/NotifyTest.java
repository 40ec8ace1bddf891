/*
 * Robolectric tests for the push path. A JSON message is broadcast with the push library's
 * message-received action; it is stored in the notify table, posted on the default EventBus and
 * shown as a system notification, and the notifications screen lists stored rows newest first.
 * push builds the broadcast and idles the looper, so the receiver has run before any assertion.
 * The Events subscriber records the class of each posted event, and the @After method unregisters
 * it so no test leaks into the next. The database helper outlives each test, so counts are taken
 * relative to a starting size.
 */
package com.telteza.lock.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.EasyLoginActivity;
import com.telteza.lock.activity.NotifyActivity;
import com.telteza.lock.activity.OrderDetailActivity;
import com.telteza.lock.event.AutoCommitEvent;
import com.telteza.lock.event.NotifyEvent;
import com.telteza.lock.event.OrderCancelEvent;
import com.telteza.lock.event.OrderModifyEvent;
import com.telteza.lock.event.ServiceFinishedEvent;
import com.telteza.lock.fragment.PayTimeOutEvent;
import com.telteza.lock.model.NotifyMessage;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Push messages: the receiver, the notify table and the notifications list. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Events events = new Events();

    /** Records every event posted on the default bus. */
    public static class Events {
        /**
         * Filled in posting order, and compared as a whole, so one extra or reordered event fails
         * the assertion.
         */
        final List<Class<?>> posted = new ArrayList<>();

        /**
         * Subscribing to Object makes EventBus deliver every event type to this one method.
         */
        @Subscribe
        public void on(Object event) {
            posted.add(event.getClass());
        }
    }

    @After
    public void unregister() {
        // Without this the recorder would stay on the process-wide default bus and keep recording
        // the events of later tests.
        EventBus.getDefault().unregister(events);
    }

    /** Sends the broadcast the push service sends for a custom message. */
    private void push(String json) {
        // idle() afterwards lets the broadcast reach the receiver before the caller checks
        // anything.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", json));
        TestSupport.idle();
    }

    private void push(int status, long orderId, String msg, String time) {
        // Quotes userOrderId and sets businessOrderId to "B" plus the order id, e.g. orderId 2
        // gives "2" and "B2". msg and time are pasted in unescaped, so they must hold no double
        // quotes.
        push("{\"status\":" + status + ",\"msg\":\"" + msg + "\",\"time\":\"" + time + "\",\"userOrderId\":\""
                + orderId + "\",\"businessOrderId\":\"B" + orderId + "\"}");
    }

    @Test
    public void pushIsStoredPostedAndNotified() {
        EventBus.getDefault().register(events);
        push(1, 2, "您的订单服务已完成", "2024-05-01 10:00");

        // get(0) is the newest row, which is this push, whatever earlier tests stored.
        NotifyMessage stored = DBManager.getHelper(app).queryNotifies().get(0);
        assertEquals("您的订单服务已完成", stored.getMsg());
        // Status 1 posts ServiceFinishedEvent before the generic NotifyEvent.
        assertEquals(Arrays.asList(ServiceFinishedEvent.class, NotifyEvent.class), events.posted);
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals("开锁帮", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您的订单服务已完成", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens the notifications screen.
        assertEquals(NotifyActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void notificationsListNewestFirstAndTapOpensOrder() {
        // With no stored authorization, opening the screen only toasts and redirects to the login
        // screen.
        SpUtils.remove("authorization");
        Robolectric.buildActivity(NotifyActivity.class).setup();
        assertEquals("登录后查看详情", ShadowToast.getTextOfLatestToast());
        assertEquals(EasyLoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        TestServer.start();
        TestSupport.loginDemo();
        // Status 3 is pushed first and status 2 second, so the status-2 row must come out on top.
        push(3, 4, "商户已接单", "2024-05-01 09:00");
        push(2, 1, "商户取消了订单", "2024-05-01 09:30");
        NotifyActivity screen = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.notify_list);
        // Waits until both stored rows are laid out before reading titles.
        TestSupport.idleUntil(() -> list.getChildCount() >= 2);
        // Titles come from the status, not from the msg text pushed.
        assertEquals("商户取消通知", title(list, 0));
        assertEquals("商户接单通知", title(list, 1));

        // A push arriving while the screen is open must reach the list; the test scrolls to the
        // top and polls for the new title.
        push(5, 6, "商户修改了订单", "2024-05-01 10:00");
        TestSupport.idle();
        list.scrollToPosition(0);
        TestSupport.idleUntil(() -> "商户修改订单通知".equals(title(list, 0)));

        // After the new row, child 1 is the status-2 row for order 1, so its tap must open that
        // order with userOrderId as a long.
        list.getChildAt(1).findViewById(R.id.notify_message_layout).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1L, open.getLongExtra("userOrderId", 0));
    }

    /**
     * row is a child index among the laid-out views, not an adapter position.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.order_notify_title)).getText().toString();
    }

    @Test
    public void eachStatusPostsItsOrderEvent() {
        EventBus.getDefault().register(events);
        int stored = DBManager.getHelper(app).queryNotifies().size();
        // Each case pairs a status with the event posted before NotifyEvent; null means status 3
        // posts NotifyEvent alone.
        Object[][] cases = {{1, ServiceFinishedEvent.class}, {2, OrderCancelEvent.class}, {5, OrderModifyEvent.class},
                {10, PayTimeOutEvent.class}, {11, AutoCommitEvent.class}, {3, null}};
        for (Object[] c : cases) {
            events.posted.clear();
            push((Integer) c[0], 1, "m", "t");
            List<Class<?>> expected = new ArrayList<>();
            if (c[1] != null) expected.add((Class<?>) c[1]);
            expected.add(NotifyEvent.class);
            assertEquals("status " + c[0], expected, events.posted);
        }
        events.posted.clear();
        // A status-12 message carrying a token posts nothing and is not stored, so the count grows
        // only by the six cases.
        push("{\"status\":12,\"token\":\"t\"}");
        assertEquals(Collections.emptyList(), events.posted);
        assertEquals(stored + cases.length, DBManager.getHelper(app).queryNotifies().size());
    }

    // The helper is one per process (DBManager), so rows of other tests may follow these.
    @Test
    public void notifyTableKeepsEachFieldAndReadsNewestFirst() {
        // The older row is inserted first; reading newest first must put the status-8 row at 0 and
        // the status-4 row right after it.
        DBManager.getHelper(app).insertNotify(new NotifyMessage(4, "已出发", "7", "B7", "2024-05-01 08:00"));
        DBManager.getHelper(app).insertNotify(new NotifyMessage(8, "已退款", "8", "B8", "2024-05-02 08:00"));
        List<NotifyMessage> rows = DBManager.getHelper(app).queryNotifies();
        NotifyMessage newest = rows.get(0);
        assertTrue(newest.getStatus() == 8 && "已退款".equals(newest.getMsg()) && "8".equals(newest.getUserOrderId())
                && "B8".equals(newest.getBusinessOrderId()) && "2024-05-02 08:00".equals(newest.getTime()));
        assertEquals("7", rows.get(1).getUserOrderId());
    }
}
