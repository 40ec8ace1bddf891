/*
 * Checks the order lists split by status, inside the main screen's order tab and inside
 * OrderActivity, against the demo orders on a fresh local server. Lists reload when an EventBus
 * event says an order was paid or changed, and each tab must keep its own list when its screen is
 * rebuilt. Each row's buttons must match its order's status and added fees. The static helpers
 * reach a pager tab's list and a row's visible buttons, and OrderDetailTest uses them too.
 */
package com.telteza.lock.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.activity.OrderActivity;
import com.telteza.lock.activity.OrderDetailActivity;
import com.telteza.lock.adapter.OrderPagerAdapter;
import com.telteza.lock.event.OrderModifyEvent;
import com.telteza.lock.event.OrderPayEvent;
import com.telteza.lock.fragment.OrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lockserver.LockServer;

/** Job 30: the order lists by status, in the main screen's order tab and in OrderActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private LockServer server;

    @Before
    public void login() {
        server = TestServer.start();
        TestSupport.loginDemo();
    }

    /** The main screen opened with an order tab index, as the cashier and the cancel screen open it. */
    @Test
    public void orderTabOpensAtTheIndexItIsSentAndReloadsWhenAnOrderIsPaid() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The index is sent as a new intent to a running main screen, so the tab is chosen in the
        // new-intent path, not at creation.
        ViewPager pager = orderTab(controller, new Intent(main, MainActivity.class).putExtra("index", 1));
        assertEquals(1, pager.getCurrentItem());
        RecyclerView waiting = list(pager, 1);
        TestSupport.idleUntil(() -> Screens.rows(waiting) == 1);
        // Tab 1 holds orders waiting for service; only order 2 is in that state.
        View row = Screens.row(waiting, 0);
        assertEquals("待服务", ((TextView) row.findViewById(R.id.order_status)).getText().toString());

        row.findViewById(R.id.order_item_layout).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the row opens order 2's detail.
        assertEquals(2L, detail.getLongExtra("userOrderId", -1));

        RecyclerView unpaid = list(pager, 0);
        TestSupport.idleUntil(() -> Screens.rows(unpaid) == 1);
        // Marking order 1 paid on the server changes nothing on screen until the event is posted.
        server.markPaid(1);
        EventBus.getDefault().post(new OrderPayEvent());
        // After the event the unpaid tab is empty and the waiting tab shows both orders, so both
        // lists reloaded.
        TestSupport.idleUntil(() -> Screens.rows(unpaid) == 0 && Screens.rows(waiting) == 2);
    }

    @Test
    public void orderActivityOpensTheTabItIsGiven() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("index", 3)).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        assertEquals(3, pager.getCurrentItem());
        RecyclerView toReview = list(pager, 3);
        TestSupport.idleUntil(() -> Screens.rows(toReview) == 2);
        assertEquals("待评价", ((TextView) Screens.row(toReview, 0).findViewById(R.id.order_status)).getText().toString());
    }

    /** A turned phone rebuilds the screen: each order tab still shows its own list. */
    @Test
    public void tabsKeepTheirListsWhenTheScreenIsRebuilt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent waitingTab = new Intent(controller.get(), MainActivity.class).putExtra("index", 1);
        orderTab(controller, waitingTab);
        // Recreating restores fragments from saved state; the count below checks that the restored
        // home tab does not sit on top of the order tab it had.
        controller.recreate();
        // the rebuilt main screen shows its home tab alone, not over the tabs it had
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fragment_container)).getChildCount());
        // The order tab is asked for again by intent, and its waiting list must still load its one
        // row.
        RecyclerView waiting = list(orderTab(controller, waitingTab), 1);
        TestSupport.idleUntil(() -> Screens.rows(waiting) == 1);

        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("index", 3)).setup().recreate();
        // After recreate the restored page is looked up by the tag FragmentPagerAdapter gives it
        // (container id and position), not through the adapter.
        RecyclerView toReview = orders.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":3").getView().findViewById(R.id.order_list);
        TestSupport.idleUntil(() -> Screens.rows(toReview) == 2);
    }

    /** Each row's buttons by status; for a paid order, cancel only before any added fee, add only below 3. */
    @Test
    public void rowButtonsFollowTheStatus() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("index", 4)).setup().get();
        RecyclerView all = list(orders.findViewById(R.id.viewpager), 4);
        // Tab 4 shows all eight orders.
        TestSupport.idleUntil(() -> Screens.rows(all) == 8);
        // rows come newest first: orders 8 (3), 7 (6), 6 (5), 5 (4), 4 (3), 3 (-1), 2 (1), 1 (2)
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("去评价", "联系商家", "删除订单"),
                Arrays.asList("删除订单"),
                Arrays.asList("删除订单"),
                Arrays.asList("删除订单"),
                Arrays.asList("去评价", "联系商家", "删除订单"),
                Arrays.asList("确认完成", "联系商家"),
                Arrays.asList("联系商家", "取消订单", "追加费用"),
                Arrays.asList("去支付", "取消订单", "联系商家"));
        for (int i = 0; i < expected.size(); i++) {
            assertEquals("row " + i, expected.get(i), buttons(Screens.row(all, i)));
        }

        // Index 1 is order 2, shown at row 6 of the all tab.
        LockServer.Order paid = server.data().orders.get(1);
        paid.addPriceList.add(20.0);
        EventBus.getDefault().post(new OrderModifyEvent());
        // The wait ends when the reload drops the cancel button, leaving two.
        TestSupport.idleUntil(() -> buttons(Screens.row(all, 6)).size() == 2);
        assertEquals(Arrays.asList("联系商家", "追加费用"), buttons(Screens.row(all, 6)));
        // The fee line shows the sum of the added fees and how many there were.
        assertEquals("¥20.00(共1次追加)", ((TextView) Screens.row(all, 6).findViewById(R.id.fee_addition)).getText().toString());

        // Three additions in total reach the limit, so the add button goes and only contact is
        // left.
        paid.addPriceList.addAll(Arrays.asList(20.0, 20.0));
        EventBus.getDefault().post(new OrderModifyEvent());
        TestSupport.idleUntil(() -> buttons(Screens.row(all, 6)).size() == 1);
        assertEquals(Arrays.asList("联系商家"), buttons(Screens.row(all, 6)));
    }

    /** The list of tab i of an order pager. */
    /** Hands the main screen an intent, as a screen above it starts it, and returns its shown order tab's pager. */
    static ViewPager orderTab(ActivityController<MainActivity> controller, Intent intent) {
        // newIntent runs the screen's new-intent handling; idling lets the fragment switch it
        // posts finish.
        controller.newIntent(intent);
        TestSupport.idle();
        OrderFragment tab = null;
        // The last OrderFragment the manager holds is taken; with none, tab stays null and the
        // next line throws.
        for (android.support.v4.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) tab = (OrderFragment) f;
        }
        assertTrue(tab.isVisible());
        return tab.getView().findViewById(R.id.viewpager);
    }

    static RecyclerView list(ViewPager pager, int i) {
        // The fragment returned for tab i must already have its view, or this throws; a tab not
        // yet created by the pager has none.
        return ((OrderPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.order_list);
    }

    /** The labels of a row's visible buttons, option_1 to option_3. */
    static List<String> buttons(View row) {
        List<String> labels = new ArrayList<>();
        // Hidden buttons are skipped, so the result lists only what the user sees, in button
        // order.
        for (int id : new int[]{R.id.option_1, R.id.option_2, R.id.option_3}) {
            TextView button = row.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) labels.add(button.getText().toString());
        }
        return labels;
    }
}
