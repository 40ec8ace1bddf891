/*
 * Robolectric tests of PayCashierActivity opened for order 1 with a total of 120.0, run against a
 * TestServer started before each test and a demo login. The test object subscribes itself on the
 * default EventBus and records each OrderPayEvent and OrderCreateEvent in arrival order, so
 * assertions can check what the cashier posted. One test fails to pay with PayTask's default
 * answer and then pays with a one-shot "9000" answer. The other leaves by the close button, a back
 * press and the back image. Both pass the intent the cashier started to mainShowsOrder1, which
 * looks for the order in the expected tab.
 */
package com.telteza.lock.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.activity.OrderDetailActivity;
import com.telteza.lock.activity.PayCashierActivity;
import com.telteza.lock.event.OrderCreateEvent;
import com.telteza.lock.event.OrderPayEvent;
import com.telteza.lock.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lockserver.LockServer;

/** Jobs 40 and 41: paying order 1 (unpaid, 120.00) at the cashier, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class PayCashierTest {

    /**
     * Filled by the two subscribers below on the posting thread. JUnit makes a new instance for
     * each test method, so every test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();
    private PayCashierActivity cashier;
    private LockServer server;

    @Subscribe
    public void on(OrderPayEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(OrderCreateEvent event) {
        events.add(event);
    }

    @Before
    public void openCashier() {
        server = TestServer.start();
        TestSupport.loginDemo();
        // Registered before the activity is built, so events posted while it is created and set up
        // are recorded too.
        EventBus.getDefault().register(this);
        // Extras for order 1 and its total; the first test expects 120.0 back on the confirm
        // button with two decimals, as "确认支付120.00".
        Intent intent = new Intent().putExtra("userOrderId", 1L).putExtra("totalPrice", 120.0);
        cashier = Robolectric.buildActivity(PayCashierActivity.class, intent).setup().get();
    }

    @After
    public void stopListening() {
        // The default bus outlives each test, and without this it would keep delivering events to
        // old test instances.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void staysUnpaidThenPaysWithAlipay() throws InterruptedException {
        assertEquals("确认支付120.00", ((TextView) cashier.findViewById(R.id.pay_confirm)).getText().toString());
        CheckBox alipay = cashier.findViewById(R.id.alipay_check_box);
        // With no payment method checked, confirm only shows the "请选择支付方式" toast.
        alipay.setChecked(false);
        Screens.tap(cashier.findViewById(R.id.pay_confirm));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        alipay.setChecked(true);

        // the Alipay stand-in answers unpaid: no message, the cashier stays
        ShadowToast.reset();
        Screens.tap(cashier.findViewById(R.id.pay_confirm));
        // A dismissed ProgressDialog as the latest dialog shows that the payment call has come
        // back.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(1100); // the app drops a second payment within a second
        TestSupport.idle();
        assertFalse(cashier.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(cashier).getNextStartedActivity());

        // Used by the next payV2 only; the cashier takes "9000" as paid, as the "支付成功" toast below
        // shows.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        Screens.tap(cashier.findViewById(R.id.pay_confirm));
        TestSupport.idleUntil(cashier::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The first recorded event must be the pay event, so no OrderCreateEvent was posted before
        // it.
        assertTrue(events.get(0) instanceof OrderPayEvent);
        server.markPaid(1); // what the payment service reports
        // Marked paid before the main screen loads, so order 1 is expected on tab 1 as "待服务".
        mainShowsOrder1(shadowOf(cashier).getNextStartedActivity(), 1, "待服务");
    }

    @Test
    public void leavesByBackOrClose() {
        // Close keeps the cashier open, yet it posts an OrderCreateEvent and starts the main
        // screen on tab 0, where order 1 is still "待支付".
        Screens.tap(cashier.findViewById(R.id.close));
        assertFalse(cashier.isFinishing());
        assertTrue(events.get(0) instanceof OrderCreateEvent);
        mainShowsOrder1(shadowOf(cashier).getNextStartedActivity(), 0, "待支付");

        // A back press asks first, and cancelling the dialog leaves the cashier open.
        cashier.onBackPressed();
        Screens.dialog(MyDialog.class).findViewById(R.id.cancel).performClick();
        assertFalse(cashier.isFinishing());

        // The back image opens the same kind of dialog; its text begins "还差一步了", and submit
        // finishes the cashier.
        Screens.tap(cashier.findViewById(R.id.back_img_btn));
        MyDialog dialog = Screens.dialog(MyDialog.class);
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().startsWith("还差一步了"));
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(cashier.isFinishing());
        assertEquals(2, events.size());
        // Robolectric hands out started intents one per call, so after the main intent taken
        // above, this is the next one: the detail screen for order 1.
        Intent detail = shadowOf(cashier).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1L, detail.getLongExtra("userOrderId", -1));
    }

    /** The main screen, handed the cashier's intent, shows this order tab, and order 1 (120.00) in it. */
    private static void mainShowsOrder1(Intent main, int tab, String status) {
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A freshly built MainActivity is given the cashier's intent, and the pager must then show
        // the expected tab.
        ViewPager pager = OrderListTest.orderTab(Robolectric.buildActivity(MainActivity.class).setup(), main);
        assertEquals(tab, pager.getCurrentItem());
        RecyclerView list = OrderListTest.list(pager, tab);
        // Rows may arrive after setup, so poll until the adapter holds any.
        TestSupport.idleUntil(() -> Screens.rows(list) > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < Screens.rows(list); i++) {
            // Each row reads as price and status, for example "120.0 待服务"; the whole row list
            // becomes the failure message.
            View row = Screens.row(list, i);
            shown.add(((TextView) row.findViewById(R.id.total_price)).getText() + " "
                    + ((TextView) row.findViewById(R.id.order_status)).getText());
        }
        assertTrue(shown.toString(), shown.contains("120.0 " + status));
    }
}
