/*
 * Checks two logged-in list screens against the demo user's data in a fresh LockServer, which the
 * tests edit directly between refreshes. The favourites list starts with two stores and is cut to
 * one by removing an id from the user's collected list. It is then set to the first 21 businesses,
 * to show a 20-row first page and the 21st row loaded at the end. The footprints list gains an
 * entry when a service item is viewed; its rows are then deleted one at a time and all at once,
 * each step awaited until the adapter count matches.
 */
package com.telteza.lock.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.CollectionActivity;
import com.telteza.lock.activity.LockServiceDetailActivity;
import com.telteza.lock.activity.MyStepsActivity;
import com.telteza.lock.activity.StoreHomeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import lockserver.LockServer;

/** Jobs 57 and 58 (logged in): favourite stores, and footprints of the service items viewed. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndFootprintsTest {

    @Test
    public void favouriteStoresListRefreshesAndOpensAStore() {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.collection_list);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2 + 2); // header and footer rows too
        assertEquals("光谷开锁王", TestSupport.text(Ui.row(list, 1), R.id.biz_name));
        assertEquals("关山开锁中心", TestSupport.text(Ui.row(list, 2), R.id.biz_name));

        // Editing the server's data bypasses the app, so only a pull-down refresh shows the
        // change.
        server.data().users.get(0).collected.remove(0); // unfavourited elsewhere
        Ui.pullDown(list);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 + 2);
        Ui.row(list, 1).findViewById(R.id.lock_service_layout).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreHomeDetailActivity.class.getName(), store.getComponent().getClassName());
        // After the first favourite is removed, the store left has businessId 3.
        assertEquals(3L, store.getLongExtra("businessId", 0));

        // 21 favourites: the 21st comes when the list is scrolled to its end
        List<Long> collected = server.data().users.get(0).collected;
        collected.clear();
        // The first page shows 20 of the 21 favourites; the 21st appears once row 21 is reached
        // and the idle scroll state is reported.
        server.data().businesses.stream().limit(21).forEach(b -> collected.add(b.businessId));
        Ui.pullDown(list);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 20 + 2);
        Ui.row(list, 21);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 21 + 2);
    }

    @Test
    public void footprintsListDeleteOneAndClearAll() {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        Robolectric.buildActivity(LockServiceDetailActivity.class, new Intent().putExtra("itemId", 18L)).setup();
        List<Long> footprints = server.data().users.get(0).footprints;
        // Viewing item 18 adds it to the user's footprints on the server, which must then hold
        // three item ids.
        TestSupport.idleUntil(() -> footprints.size() == 3);

        MyStepsActivity screen = Robolectric.buildActivity(MyStepsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.step_list);
        // This adapter has no header or footer rows, so its count equals the number of footprints.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("防盗门开锁", TestSupport.text(Ui.row(list, 0), R.id.biz_name)); // the item just viewed, first
        Ui.row(list, 0).findViewById(R.id.my_step_layout).performClick();
        Intent item = shadowOf(screen).getNextStartedActivity();
        assertEquals(LockServiceDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(18L, item.getLongExtra("itemId", -1));

        // Deleting the second row removes item 2 on the server, leaving 18 then 4, in that order.
        Ui.row(list, 1).findViewById(R.id.delete).performClick(); // item 2
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList(18L, 4L), footprints);

        screen.findViewById(R.id.clear_btn).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, footprints.size());
        // Once nothing is left, the empty view is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_empty_view).getVisibility());
    }
}
