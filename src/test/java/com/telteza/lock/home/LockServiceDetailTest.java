/*
 * Opens the detail screen for item 15 with type 1 and checks several behaviours: the item's
 * fields, how scrolling moves the highlighted section tab, the booking gate and the extras booking
 * passes, the call button, the top-right menu and the all-reviews screen. open() builds the
 * activity into the item field and waits for a non-empty title. tap(), menu() and started() all
 * act on that activity, so they must follow open(). Login and permissions are set before open(),
 * and a test that logs in midway opens a fresh activity afterwards.
 */
package com.telteza.lock.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.AllEvaluateActivity;
import com.telteza.lock.activity.CollectionActivity;
import com.telteza.lock.activity.EasyLoginActivity;
import com.telteza.lock.activity.LockOrderActivity;
import com.telteza.lock.activity.LockServiceDetailActivity;
import com.telteza.lock.activity.LockSmithInfoActivity;
import com.telteza.lock.activity.OrderActivity;
import com.telteza.lock.response.CommodityDetailResponse;
import com.telteza.lock.response.LockSmithResponse;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 24 to 28: the service item 安装指纹锁 of 卓刀泉开锁 (item 15: day 90, night 130, door fee 30; reviews of
 * 3 and 4 stars), as the store's services tab and the footprints open it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockServiceDetailTest {

    /**
     * Replaced on every open(); the helpers always use the latest activity.
     */
    private LockServiceDetailActivity item;

    private void open() {
        // itemId must be a long and type an int for the extras to match what is read back.
        item = Robolectric.buildActivity(LockServiceDetailActivity.class,
                new Intent().putExtra("itemId", 15L).putExtra("type", 1)).setup().get();
        TestSupport.idleUntil(() -> TestSupport.text(item, R.id.commodity_title).length() > 0);
    }

    private void tap(int id) {
        item.findViewById(id).performClick();
        // Idling after the click lets queued work run before toasts or started intents are read.
        TestSupport.idle();
    }

    private Intent started() {
        return shadowOf(item).getNextStartedActivity();
    }

    /** The top-right menu's row: 0 扫一扫, 1 我的订单, 2 我的收藏. */
    private void menu(int row) {
        // Clicks a row of the latest popup's LinearLayout content. The row index is a child
        // position, so reordering the menu's views shifts which screen each index opens.
        tap(R.id.image_more_btn);
        ((LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .getChildAt(row).performClick();
        TestSupport.idle();
    }

    @Test
    public void showsDetailsBannerAndSampleReview() {
        TestServer.start();
        open();
        assertEquals("安装指纹锁", TestSupport.text(item, R.id.commodity_title));
        assertEquals("¥90.0-130.0", TestSupport.text(item, R.id.commodity_price));
        assertEquals("上门费：30.0元", TestSupport.text(item, R.id.door_service_fee));
        assertEquals("上门费+服务费+产品费", TestSupport.text(item, R.id.type_flag_text));
        // Of the two reviews, one counts as good (see 好评1 in the all-reviews test), so 1 of 2
        // gives 50%.
        assertEquals("好评率50%", TestSupport.text(item, R.id.good_rate));
        assertEquals("已售109", TestSupport.text(item, R.id.sell_count));
        assertEquals("（2）", TestSupport.text(item, R.id.evaluate_count));
        assertEquals("赵女士", TestSupport.text(item, R.id.username));
        assertEquals("服务方式：上门服务", TestSupport.text(item, R.id.service_type));
        ViewGroup banner = item.findViewById(R.id.banner);
        // The banner's first child is a ViewPager holding two images. Its second child is the
        // "1/2" indicator for page 1 of 2.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("1/2", ((TextView) banner.getChildAt(1)).getText().toString());

        // scrolling down to the reviews, then the details, marks the tab 评价, then 详情 (a frame tells the
        // scroll listeners, as the framework does after each scroll)
        Ui.layout(item.getWindow().getDecorView(), 200);
        ScrollView page = item.findViewById(R.id.mainNestScroll);
        ViewGroup tabs = item.findViewById(R.id.tabs_layout);
        // Indexed by tab: 0 notes, 1 reviews, 2 details. The loop checks only tabs 1 and 2.
        int[] sections = {R.id.single_note_layout, R.id.user_evaluate_layout, R.id.service_detail_layout};
        for (int tab = 1; tab < 3; tab++) {
            // The +1 places the scroll just past the section's top edge rather than exactly on it.
            page.scrollTo(0, item.findViewById(sections[tab]).getTop() + 1);
            // dispatchOnScrollChanged is not public, so it is called by reflection to notify the
            // scroll listeners.
            ReflectionHelpers.callInstanceMethod(page.getViewTreeObserver(), "dispatchOnScrollChanged");
            // The tab's current text colour is compared as an ARGB int.
            assertEquals(0xFFE65100, ((TextView) tabs.getChildAt(tab)).getCurrentTextColor());
        }
    }

    @Test
    public void booksShopServiceWithQuantityOnceLoggedIn() {
        TestServer.start();
        open();
        // As a guest, booking shows the "未登录" toast and starts the login screen.
        tap(R.id.appointment);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(EasyLoginActivity.class.getName(), started().getComponent().getClassName());

        TestSupport.loginDemo();
        open();
        // Minus at the starting count gives the floor toast. With a start of 1, the steps +1, +1,
        // −1 end at the asserted 2.
        tap(R.id.count_minus);
        assertEquals("不能再少了，亲", ShadowToast.getTextOfLatestToast());
        ((RadioButton) item.findViewById(R.id.shop_service)).setChecked(true);
        tap(R.id.count_plus);
        tap(R.id.count_plus);
        tap(R.id.count_minus);
        assertEquals("2", TestSupport.text(item, R.id.count));
        tap(R.id.appointment);
        Intent order = started();
        assertEquals(LockOrderActivity.class.getName(), order.getComponent().getClassName());
        // The whole CommodityDetailResponse travels as a Serializable extra.
        assertEquals(15L, ((CommodityDetailResponse) order.getSerializableExtra("item")).getList().getItemId());
        assertEquals(2, order.getIntExtra("count", 0));
        assertEquals(1, order.getIntExtra("serviceType", 0));
        assertEquals(1, order.getByteExtra("orderType", (byte) 0));
    }

    @Test
    public void callsCustomerServiceWhenAllowed() {
        TestServer.start();
        // CALL_PHONE is granted before open(); with it, the tap starts ACTION_CALL to tel: plus
        // the service_phone string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open();
        tap(R.id.custom_service_text);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + item.getString(R.string.service_phone), call.getDataString());
    }

    @Test
    public void menuScansARecordAndOpensOrdersAndFavourites() {
        TestServer.start();
        TestSupport.loginDemo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open();
        menu(0);
        Intent scan = started();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result carries the link in the "codedContent" extra. The locksmith lookup
        // finishes later, so peekNextStartedActivity waits without removing the intent before
        // started() pops it.
        shadowOf(item).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "https://lock.example/record?recordNum=WH20240002"));
        TestSupport.idleUntil(() -> shadowOf(item).peekNextStartedActivity() != null);
        Intent smith = started();
        assertEquals(LockSmithInfoActivity.class.getName(), smith.getComponent().getClassName());
        assertEquals("李红", ((LockSmithResponse) smith.getSerializableExtra("locker")).getList().getLockerName());

        menu(1);
        assertEquals(OrderActivity.class.getName(), started().getComponent().getClassName());
        menu(2);
        assertEquals(CollectionActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void allReviewsOfTheItemThenGoodOnes() {
        TestServer.start();
        open();
        tap(R.id.see_all);
        // The all-reviews screen is built from the intent see_all started.
        AllEvaluateActivity all = Robolectric.buildActivity(AllEvaluateActivity.class, started()).setup().get();
        RecyclerView reviews = all.findViewById(R.id.evaluate_rv);
        TestSupport.idleUntil(() -> reviews.getAdapter().getItemCount() == 2);
        assertEquals("全部2", TestSupport.text(all, R.id.all_evaluate));
        assertEquals("好评1", TestSupport.text(all, R.id.good_evaluate));
        // 3.5 is the mean of the 3-star and 4-star reviews; the good filter leaves one row.
        assertEquals("3.5", TestSupport.text(all, R.id.points_text));
        all.findViewById(R.id.good_evaluate).performClick();
        TestSupport.idleUntil(() -> reviews.getAdapter().getItemCount() == 1);
        assertEquals("王先生", TestSupport.text(Ui.row(reviews, 0), R.id.username));
    }
}
