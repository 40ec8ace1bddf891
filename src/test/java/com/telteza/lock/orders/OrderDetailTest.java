/*
 * Opens orders from the test server's demo data, through the detail screen or through a row of an
 * order list tab, and walks each thing a user can do with them. These actions are paying,
 * confirming a finished service, calling the merchant, cancelling with or without a reason,
 * deleting, adding a fee, and checking which buttons each status shows. Most tests end by reading
 * the server's stored orders, where order n sits at list index n - 1. A fresh server and login
 * come before every test, so changes made by one test never reach the next.
 */
package com.telteza.lock.orders;

import static com.telteza.lock.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.CancelOrderReasonActivity;
import com.telteza.lock.activity.EvaluateActivity;
import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.activity.OrderActivity;
import com.telteza.lock.activity.OrderDetailActivity;
import com.telteza.lock.activity.OrderFinishActivity;
import com.telteza.lock.activity.PayCashierActivity;
import com.telteza.lock.activity.StoreHomeDetailActivity;
import com.telteza.lock.widget.CYTextView;
import com.telteza.lock.widget.FeeAdditionDialog;
import com.telteza.lock.widget.MyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lockserver.LockServer;

/** Jobs 31 to 37: an order's detail and what the user does with an order, from its detail or its list row. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private LockServer server;

    @Before
    public void login() {
        server = TestServer.start();
        TestSupport.loginDemo();
    }

    @Test
    public void showsAnUnpaidOrderAndGoesToPayIt() {
        // Order 1 is unpaid; 120.00 is the door fee 30 plus the service price 90, shown split in
        // the fee line.
        OrderDetailActivity detail = open(1);
        assertEquals("待支付", text(detail, R.id.order_status_text));
        assertEquals("张三  13800000000", text(detail, R.id.contact_text));
        assertEquals("2025-06-01  10:00", text(detail, R.id.service_time_text));
        assertEquals("120.00", text(detail, R.id.should_pay_price));
        assertEquals("¥30.0+90.0", text(detail, R.id.door_and_service_fee));
        // the address breaks to the view's width, also when that is narrower than one character
        CYTextView address = detail.findViewById(R.id.service_address_text);
        // The width set below is the padding plus one pixel, narrower than any glyph, so each
        // character must go on its own line and the split must not stall or drop characters.
        address.setAutoSplitText("光谷");
        address.layout(0, 0, address.getPaddingLeft() + address.getPaddingRight() + 1, 100);
        // The split happens on global layout, so the callback is fired by hand after the forced
        // layout.
        address.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("光\n谷", address.getText().toString());

        Screens.tap(detail.findViewById(R.id.store_info_layout));
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreHomeDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store row opens the merchant's page with the order's business id, 1 here.
        assertEquals(1L, store.getLongExtra("businessId", -1));

        Screens.tap(detail.findViewById(R.id.option_1));
        Intent cashier = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayCashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(120.0, cashier.getDoubleExtra("totalPrice", 0), 0.001);
    }

    @Test
    public void confirmsAFinishedServiceFromTheListThenOffersTheReview() {
        // Order 2's service is marked finished on the server, so tab 2 lists it below order 3
        // (status -1): rows come newest first.
        server.markServiceFinished(2);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("index", 2)).setup().get();
        RecyclerView toConfirm = OrderListTest.list(orders.findViewById(R.id.viewpager), 2);
        TestSupport.idleUntil(() -> Screens.rows(toConfirm) == 2);
        Screens.row(toConfirm, 1).findViewById(R.id.option_1).performClick();
        // Confirming goes through a dialog; the row's first button only asks.
        Screens.dialog(MyDialog.class).findViewById(R.id.submit).performClick();

        // Confirming sets status 3 (to be reviewed), and the row leaves this tab once the list
        // reloads.
        TestSupport.idleUntil(() -> server.data().orders.get(1).status == 3 && Screens.rows(toConfirm) == 1);
        Intent finished = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderFinishActivity.class.getName(), finished.getComponent().getClassName());
        OrderFinishActivity done = Robolectric.buildActivity(OrderFinishActivity.class, finished).setup().get();
        assertEquals("交易成功", text(done, R.id.header_title));
        Screens.tap(done.findViewById(R.id.to_evaluate));
        Intent review = shadowOf(done).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), review.getComponent().getClassName());
        // The finish screen passes the same order id on to the review screen.
        assertEquals(2L, review.getLongExtra("userOrderId", 0));
    }

    /** From a list row: the merchant's phone from the server, a confirm, the call permission asked, the dialer. */
    @Test
    public void callsTheMerchantAfterConfirmingAndGrantingThePermission() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("index", 1)).setup().get();
        RecyclerView waiting = OrderListTest.list(orders.findViewById(R.id.viewpager), 1);
        TestSupport.idleUntil(() -> Screens.rows(waiting) == 1);
        // Order 2 is the only order waiting for service; its first row button is the contact
        // button.
        Screens.row(waiting, 0).findViewById(R.id.option_1).performClick();
        MyDialog ask = Screens.dialog(MyDialog.class);
        // The phone number in the prompt comes from the server before the dialog shows.
        assertEquals("确认联系商家(027-81234274)", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.submit).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(orders).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Requesting the permission also starts the system's screen in Robolectric; it is taken
        // off the queue so the next started activity is the call.
        shadowOf(orders).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not call the result callback itself, so the grant is set on the
        // application and the callback run by hand.
        orders.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:027-81234274", call.getDataString());
    }

    @Test
    public void cancelsAPaidOrderWaitingForService() {
        OrderDetailActivity detail = open(2);
        // Order 2 is paid and waiting, so its second button cancels; the dialog warns that the
        // door fee is kept.
        Screens.tap(detail.findViewById(R.id.option_2));
        MyDialog ask = Screens.dialog(MyDialog.class);
        assertEquals("上门服务取消订单将会扣除上门费，您确定要取消吗？", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.submit).performClick();
        TestSupport.idleUntil(detail::isFinishing);
        // Status 5 is cancelled; a paid order cancelled this way gets reason 1 without a reason
        // screen.
        assertEquals(5, server.data().orders.get(1).status);
        assertEquals(1, server.data().orders.get(1).cancelReason);
    }

    @Test
    public void cancelsAnUnpaidOrderWithAReason() {
        // Tab 0 lists unpaid orders; order 1 is the only one.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("index", 0)).setup().get();
        RecyclerView unpaid = OrderListTest.list(orders.findViewById(R.id.viewpager), 0);
        TestSupport.idleUntil(() -> Screens.rows(unpaid) == 1);
        Screens.row(unpaid, 0).findViewById(R.id.option_2).performClick();
        // Cancelling an unpaid order opens a reason screen instead of a dialog.
        Intent cancel = shadowOf(orders).getNextStartedActivity();
        CancelOrderReasonActivity reasons = Robolectric.buildActivity(CancelOrderReasonActivity.class, cancel).setup().get();

        Screens.tap(reasons.findViewById(R.id.commit));
        // Committing with no reason chosen is refused and the screen stays open.
        assertEquals("请选择一项取消原因", ShadowToast.getTextOfLatestToast());
        Screens.row(reasons.findViewById(R.id.cancel_reason_list), 1).findViewById(R.id.cancel_reason_layout).performClick();
        Screens.tap(reasons.findViewById(R.id.commit));

        TestSupport.idleUntil(reasons::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.data().orders.get(0).status);
        // The reason stored is 2 for the second row, so rows map to reasons counting from 1.
        assertEquals(2, server.data().orders.get(0).cancelReason);
        Intent main = shadowOf(reasons).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // After cancelling, the main screen is started at order tab index 4, and the list the test
        // opened reloads without the order.
        assertEquals(4, main.getIntExtra("index", -1));
        TestSupport.idleUntil(() -> Screens.rows(unpaid) == 0);
    }

    @Test
    public void deletesACancelledOrder() {
        // Order 6 is cancelled; its status line shows the cancel reason.
        OrderDetailActivity detail = open(6);
        assertEquals("信息填写错误，重新下单", text(detail, R.id.order_status_desc));
        Screens.tap(detail.findViewById(R.id.option_1));
        Screens.dialog(MyDialog.class).findViewById(R.id.submit).performClick();
        TestSupport.idleUntil(detail::isFinishing);
        // Deleting only marks the order; it stays in the server's list at index 5.
        assertTrue(server.data().orders.get(5).deleted);
    }

    @Test
    public void addsAServiceFeeAndPaysIt() throws InterruptedException {
        Thread.sleep(1000); // the app drops a payment within a second of another
        OrderDetailActivity detail = open(2);
        Screens.tap(detail.findViewById(R.id.option_1));
        FeeAdditionDialog fee = Screens.dialog(FeeAdditionDialog.class);
        fee.findViewById(R.id.confirm_addition).performClick();
        // An empty amount and a lone dot are both refused before anything is sent; a fee type must
        // be chosen along with a valid amount.
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) fee.findViewById(R.id.fee_addition_edit)).setText(".");
        fee.findViewById(R.id.confirm_addition).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((RadioButton) fee.findViewById(R.id.door_service)).setChecked(true);
        ((EditText) fee.findViewById(R.id.fee_addition_edit)).setText("50");
        fee.findViewById(R.id.confirm_addition).performClick();

        TestSupport.idleUntil(detail::isFinishing);
        // The added fee is kept on order 2 as one list entry per addition.
        assertEquals(Arrays.asList(50.0), server.data().orders.get(1).addPriceList);
    }

    /** The detail's buttons by status (contact_seller always shows). */
    @Test
    public void detailButtonsFollowTheStatus() {
        // Order 8 (index 7) is made paid-and-waiting with one added fee, so it shows adding but no
        // cancelling, unlike order 2.
        server.data().orders.get(7).addPriceList.add(10.0);
        server.data().orders.get(7).status = 1;
        // Ids in status order: 1 unpaid, 2 and 8 waiting, 3 pending confirmation, 4 to review, 5
        // reviewed, 6 cancelled, 7 reviewed.
        long[] ids = {1, 2, 8, 3, 4, 5, 6, 7};
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("去支付", "取消订单"),
                Arrays.asList("追加费用", "取消订单"),
                Arrays.asList("追加费用"),
                Arrays.asList("确认完成"),
                Arrays.asList("去评价", "删除订单"),
                Arrays.asList("删除订单"),
                Arrays.asList("删除订单"),
                Arrays.asList("删除订单"));
        for (int i = 0; i < ids.length; i++) {
            OrderDetailActivity detail = open(ids[i]);
            List<String> shown = new ArrayList<>();
            for (int id : new int[]{R.id.option_1, R.id.option_2}) {
                // Only the two option buttons are read; a hidden button is left out, so the list
                // is the visible labels in order.
                if (detail.findViewById(id).getVisibility() == View.VISIBLE) shown.add(text(detail, id));
            }
            assertEquals("order " + ids[i], expected.get(i), shown);
        }
    }

    private static OrderDetailActivity open(long userOrderId) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("userOrderId", userOrderId)).setup().get();
        // The order number is filled only when the detail has loaded from the server, so waiting
        // on it means every field is set.
        TestSupport.idleUntil(() -> text(detail, R.id.order_num_text).length() > 0);
        return detail;
    }

}
