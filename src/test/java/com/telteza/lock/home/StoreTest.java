/*
 * Opens business pages by id and checks the header, the info tab, favouriting, the services tab's
 * linked category and item lists, and the reviews filter. open() builds the page and waits until
 * the store name has text. tab() switches the pager without animation and lays it out, so the
 * chosen page's views can be read and clicked. likeIcon() reports which drawable resource the like
 * icon was created from. Guest tests never log in, so favourite and report both start the login
 * screen.
 */
package com.telteza.lock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.EasyLoginActivity;
import com.telteza.lock.activity.LockServiceDetailActivity;
import com.telteza.lock.activity.StoreHomeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lockserver.LockServer;

/**
 * Jobs 18 to 22: the store page of 珞喻路锁匠 (business 8: services 保险柜开锁 and 防盗门开锁 under 开锁,
 * 更换C级锁芯 under 换锁; reviews of 3 and 4 stars), as BusinessList, search and favourites open it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private StoreHomeDetailActivity store;

    private void open(long businessId) {
        store = Robolectric.buildActivity(StoreHomeDetailActivity.class,
                new Intent().putExtra("businessId", Long.valueOf(businessId))).setup().get();
        TestSupport.idleUntil(() -> TestSupport.text(store, R.id.store_name).length() > 0);
    }

    private void tab(int page) {
        ((ViewPager) store.findViewById(R.id.viewpager)).setCurrentItem(page, false);
        Ui.layout(store);
    }

    private int likeIcon() {
        return shadowOf(((ImageView) store.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void guestSeesHeaderAndInfoButFavouriteAndReportAskForLogin() {
        TestServer.start();
        open(8);
        assertEquals("珞喻路锁匠", TestSupport.text(store, R.id.store_name));
        // 3.5 is the mean of the 3-star and 4-star reviews.
        assertEquals("评价3.5", TestSupport.text(store, R.id.store_point));
        assertEquals("已售375", TestSupport.text(store, R.id.hasSellCount));
        assertEquals("接单率98%", TestSupport.text(store, R.id.order_rate));

        tab(2);
        TestSupport.idleUntil(() -> TestSupport.text(store, R.id.store_name_text).equals("珞喻路锁匠"));
        assertEquals("湖北省 武汉市 洪山区", TestSupport.text(store, R.id.area));
        assertEquals("南湖大道66号", TestSupport.text(store, R.id.store_address_text));
        assertEquals("24小时", TestSupport.text(store, R.id.shop_hour_text));
        assertEquals("3", TestSupport.text(store, R.id.all_service_num));
        assertEquals("375", TestSupport.text(store, R.id.service_count));
        // One good review out of two gives 50%.
        assertEquals("50%", TestSupport.text(store, R.id.rating_percent));

        store.findViewById(R.id.iv_like).performClick();
        assertEquals(EasyLoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        // Idling between the two clicks lets the second one be handled.
        TestSupport.idle();
        store.findViewById(R.id.report_layout).performClick();
        assertEquals(EasyLoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userFavouritesAndUnfavouritesTheStore() {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        open(1); // among the demo user's favourites
        assertEquals(R.mipmap.collection_shop_pressed, likeIcon());
        store.findViewById(R.id.iv_like).performClick();
        // Each click toggles the favourite. The test waits for the icon to change, then checks the
        // server's collected ids for the first user.
        TestSupport.idleUntil(() -> likeIcon() == R.mipmap.collection_shop_default);
        assertFalse(server.data().users.get(0).collected.contains(1L));
        store.findViewById(R.id.iv_like).performClick();
        TestSupport.idleUntil(() -> likeIcon() == R.mipmap.collection_shop_pressed);
        assertTrue(server.data().users.get(0).collected.contains(1L));
    }

    @Test
    public void servicesTabLinksCategoriesToItemsAndOpensOne() {
        TestServer.start();
        open(8);
        tab(0);
        ListView left = store.findViewById(R.id.left_listview);
        ListView right = store.findViewById(R.id.pinnedListView);
        TestSupport.idleUntil(() -> left.getAdapter() != null && left.getAdapter().getCount() == 5);
        // The left list has five rows, and index 4 is 锁芯.
        assertEquals("锁芯", left.getAdapter().getItem(4));

        // 开锁 | 保险柜 [16] | 防盗门 [18] | 换锁 | 锁芯 [17]: the tap scrolls the right list to 锁芯's header row
        Ui.layout(right, 200);
        // Right-list positions run 0 开锁, 1 保险柜, 2 [16], 3 防盗门, 4 [18], 5 换锁, 6 锁芯, 7 [17]. Both
        // lists are laid out again so the scroll takes effect and the first visible position can
        // be read.
        left.performItemClick(left.getChildAt(4), 4, 4);
        Ui.layout(left, 1920);
        Ui.layout(right, 200);
        assertEquals(6, right.getFirstVisiblePosition());
        // The selected category's label takes the uniform_btn_bg colour.
        assertEquals(store.getResources().getColor(R.color.uniform_btn_bg), ((TextView) left.getChildAt(4)).getCurrentTextColor());

        // Child 1 of the visible rows is position 7, item 17, just below the 锁芯 header at position
        // 6.
        right.getChildAt(1).performClick();
        Intent item = shadowOf(store).getNextStartedActivity();
        assertEquals(LockServiceDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(17L, item.getLongExtra("itemId", -1));
    }

    @Test
    public void reviewsTabShowsAllThenGood() {
        TestServer.start();
        open(8);
        tab(1);
        RecyclerView reviews = store.findViewById(R.id.evaluate_rv);
        TestSupport.idleUntil(() -> reviews.getAdapter().getItemCount() == 2);
        assertEquals("全部2", TestSupport.text(store, R.id.all_evaluate));
        assertEquals("好评1", TestSupport.text(store, R.id.good_evaluate));
        assertEquals("3.5", TestSupport.text(store, R.id.points_text));

        store.findViewById(R.id.good_evaluate).performClick();
        TestSupport.idleUntil(() -> reviews.getAdapter().getItemCount() == 1);
        // The good filter leaves the single review with this text.
        assertEquals("师傅来得很快，技术好", TestSupport.text(Ui.row(reviews, 0), R.id.evaluate_content));
        // Idles before the next click so the click is handled.
        TestSupport.idle();
        store.findViewById(R.id.all_evaluate).performClick();
        TestSupport.idleUntil(() -> reviews.getAdapter().getItemCount() == 2);
    }
}
