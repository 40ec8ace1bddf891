/*
 * Drives the booking screen as the item screen opens it, with a local test server and a logged-in
 * demo user behind it. Each test reaches the screen through a real item fetched from that server.
 * A booking then goes through the address list screen, a time picked on the dialog's wheels, a
 * count, a message and the agreement tick. The tests check the refusal toasts, the price for each
 * time and the order the server ends up storing. Helpers find views by id on the one screen each
 * test opens, and pickTime feeds the time dialog's wheels straight to their listeners.
 */
package com.telteza.lock.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.AddressManageActivty;
import com.telteza.lock.activity.LockOrderActivity;
import com.telteza.lock.activity.PayCashierActivity;
import com.telteza.lock.api.CommodityService;
import com.telteza.lock.response.CommodityDetailResponse;
import com.telteza.lock.utils.RetrofitServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lockserver.LockServer;

/** Job 29: booking a service (address picked from the list, time, count, message, agreement); its rules. */
@RunWith(RobolectricTestRunner.class)
public class LockOrderTest {

    private LockServer server;
    private LockOrderActivity order;

    /** The order screen as the item screen opens it: item 1 (day 90, night 160, door fee 30), door service. */
    @Before
    public void openOrderScreen() {
        // The server must run before login and before the item fetch, because both go through it.
        server = TestServer.start();
        TestSupport.loginDemo();
        CommodityDetailResponse item = RetrofitServiceManager.getInstance().create(CommodityService.class)
                .getCommodityDetail(1).blockingFirst().body();
        Intent intent = new Intent().putExtra("item", item).putExtra("count", 1)
                .putExtra("serviceType", 2).putExtra("orderType", (byte) -1);
        // setup runs the screen through create, start and resume, so its views and click handlers
        // exist before any tap.
        order = Robolectric.buildActivity(LockOrderActivity.class, intent).setup().get();
    }

    @Test
    public void booksWithAPickedAddressAndTimeThenOpensTheCashier() {
        // Every rule is tried in the order the screen checks it: address, then time, then
        // agreement; each earlier gap must give its own toast.
        tap(R.id.pay);
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

        tap(R.id.service_address_layout);
        // The address row starts the list for a result with request code 10; its intent is reused
        // to build the list screen, as the system would.
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        Intent pick = started.intent;
        AddressManageActivty list = Robolectric.buildActivity(AddressManageActivty.class, pick).setup().get();
        // The list loads from the server, so the test waits until its one saved address shows.
        TestSupport.idleUntil(() -> Screens.rows(list.findViewById(R.id.address_empty_rv)) == 1);
        Screens.row(list.findViewById(R.id.address_empty_rv), 0).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not deliver results between screens by itself, so the list's result
        // code and intent are handed back to the booking screen by hand.
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("湖北省 武汉市 洪山区光谷大道77号金融港B座", text(R.id.service_address_text));

        tap(R.id.pay);
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        tap(R.id.count_plus);
        // The count can't change before a time is set, since the rate it multiplies depends on the
        // hour.
        assertEquals("请先选择服务时间", ShadowToast.getTextOfLatestToast());

        Calendar tomorrow10 = tomorrowAt(10, 0);
        pickTime(tomorrow10);
        tap(R.id.count_plus);
        assertEquals("2", text(R.id.count));
        // At 10:00 the day rate applies: 2 × 90 + a single door fee of 30 = 210.00, so the door
        // fee is not multiplied by the count.
        assertEquals("210.00", text(R.id.total_price));
        ((EditText) order.findViewById(R.id.message)).setText("请 带 工具");

        tap(R.id.pay);
        assertEquals("请先勾选开锁帮用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) order.findViewById(R.id.user_protocal_check)).setChecked(true);
        tap(R.id.pay);

        // Paying creates the order on the server and then closes the screen, so finishing marks
        // the point where the order exists.
        TestSupport.idleUntil(order::isFinishing);
        // The new order is the last one in the server's list.
        LockServer.Order created = server.data().orders.get(server.data().orders.size() - 1);
        // Status 2 is an unpaid order by the names checked in OrderInfoScreensTest; the spaces
        // typed in the message are expected to be gone on the server.
        assertEquals(2, created.status);
        assertEquals(2, created.itemNum);
        assertEquals("请带工具", created.userMsg);
        assertEquals(210.0, created.totalPrice, 0.001);
        Intent cashier = shadowOf(order).getNextStartedActivity();
        assertEquals(PayCashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(created.userOrderId, cashier.getLongExtra("userOrderId", -1));
        assertEquals(210.0, cashier.getDoubleExtra("totalPrice", 0), 0.001);
    }

    /** A time less than 30 minutes ahead is refused; 30 minutes or more is taken. */
    @Test
    public void serviceTimeMustBeAtLeastThirtyMinutesAhead() {
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 29);
        pickTime(soon);
        // A time 29 minutes ahead stays under the 30-minute bound even with the time the test
        // itself takes, so it is always refused and the field stays empty.
        assertEquals("当前所选时间不合适，请重新选择后续时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.service_time));

        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 31);
        pickTime(later);
        // The format is built from the same Calendar that was picked, e.g. 2025-06-01, two spaces,
        // then 10:00, so no minute can roll over between pick and check.
        assertEquals(String.format("%tF  %<tH:%<tM", later), text(R.id.service_time));
    }

    /** The day rate from 07:00 to 18:59, the night rate otherwise; door service adds the door fee. */
    @Test
    public void priceFollowsTheDayOrNightRatePlusTheDoorFee() {
        // The four times sit on each side of both rate changes; each total is rate + door fee,
        // e.g. 06:59 gives 160 + 30 = 190.00 and 07:00 gives 90 + 30 = 120.00.
        int[][] times = {{6, 59}, {7, 0}, {18, 59}, {19, 0}};
        String[] totals = {"190.00", "120.00", "120.00", "190.00"};
        for (int i = 0; i < times.length; i++) {
            pickTime(tomorrowAt(times[i][0], times[i][1]));
            assertEquals(times[i][0] + ":" + times[i][1], totals[i], text(R.id.total_price));
        }
        // The last time picked is 19:00, so the breakdown shows the door fee and the night rate.
        assertEquals("¥30.0+160.00", text(R.id.current_price));
    }

    private void tap(int id) {
        Screens.tap(order.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) order.findViewById(id)).getText().toString();
    }

    /**
     * Tomorrow keeps any hour far more than 30 minutes ahead; add rolls over the month and year.
     * Seconds and milliseconds keep the current values.
     */
    private static Calendar tomorrowAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    /** Opens the time picker, turns its wheels (year, month, day, hour, minute) to the time and confirms. */
    private void pickTime(Calendar time) {
        tap(R.id.service_time_layout);
        // The dialog is looked up only after the tap has shown it.
        AlertDialog picker = Screens.dialog(AlertDialog.class);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // Calendar months start at 0, so one is added to match the month wheel; the wheels are
        // taken in the order collect finds them.
        int[] values = {time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // The listener is called directly with the target as the new value, so the screen's
            // handling runs while the wheel's own shown value is left as it was.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), values[i]);
        }
        // Confirming runs the screen's time check; idling lets any posted work and the toast
        // settle before the caller asserts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /**
     * Walks the dialog's views depth first, parent before children, so the wheels are listed in
     * layout order; a wheel's own children are not searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
