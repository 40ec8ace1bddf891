/*
 * Checks the business search screen: hot keywords, a logged-in user's history, results, and the
 * no-result case. open() builds the screen, keeps its three lists in fields and waits for six hot
 * keywords, so every test starts from a loaded hot list. Setting the input's text starts a search
 * by itself, and tests wait on the result adapter's count.
 */
package com.telteza.lock.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.SellerSearchActivity;
import com.telteza.lock.activity.StoreHomeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import lockserver.LockServer;

/** Job 15: search businesses by keyword, as a guest and as the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SellerSearchTest {

    private SellerSearchActivity screen;
    private RecyclerView hot, history, results;

    private void open() {
        screen = Robolectric.buildActivity(SellerSearchActivity.class).setup().get();
        hot = screen.findViewById(R.id.hot_search_rv);
        history = screen.findViewById(R.id.history_search_rv);
        results = screen.findViewById(R.id.search_result_rv);
        TestSupport.idleUntil(() -> hot.getAdapter().getItemCount() == 6);
    }

    @Test
    public void guestSearchesByHotKeywordAndOpensAStore() {
        TestServer.start();
        open();
        assertEquals(0, history.getAdapter().getItemCount());
        // Row 5 is the last of the six chips.
        TextView chip = (TextView) Ui.row(hot, 5);
        assertEquals("光谷", chip.getText().toString());
        chip.performClick();
        TestSupport.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_result_layout).getVisibility());
        View first = Ui.row(results, 0);
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("马房山开锁", TestSupport.text(first, R.id.biz_name)); // 光谷大道150号, the nearest match
        first.performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreHomeDetailActivity.class.getName(), store.getComponent().getClassName());
        // The result's business id reaches the store page as a long extra.
        assertEquals(20L, store.getLongExtra("businessId", 0));
    }

    @Test
    public void userSeesHistorySearchesAndClearsIt() {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        open();
        // History loads separately from the hot list, so it needs its own wait; the demo user
        // starts with one entry.
        TestSupport.idleUntil(() -> history.getAdapter().getItemCount() == 1);
        ((EditText) screen.findViewById(R.id.seller_search_input)).setText("锁匠");
        TestSupport.idleUntil(() -> results.getAdapter().getItemCount() == 5);
        List<String> searches = server.data().users.get(0).searches;
        // searches is the server's list for the first user, with the new keyword placed ahead of
        // the older one.
        assertEquals(Arrays.asList("锁匠", "开锁"), searches);

        screen.findViewById(R.id.clear_history).performClick();
        TestSupport.idleUntil(() -> history.getAdapter().getItemCount() == 0);
        // The same list object is read after clearing, so the server emptied it in place.
        assertEquals(0, searches.size());
    }

    @Test
    public void keywordThatFindsNothingSaysSoAndHidesResults() {
        TestServer.start();
        open();
        EditText input = screen.findViewById(R.id.seller_search_input);
        // A search with results comes first, so the later empty search shows the change from
        // results to none.
        input.setText("开锁");
        TestSupport.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        input.setText("修车");
        TestSupport.idleUntil(() -> results.getAdapter().getItemCount() == 0);
        assertEquals("没有搜索到结果", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.search_result_layout).getVisibility());
    }
}
