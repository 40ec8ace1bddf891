/*
 * Drives the nearby-business list against a fresh LockServer: scrolling to the end loads the
 * second page, pulling down refreshes, tapping a row opens a store, and the sort controls reorder
 * the list. open must run first in each test, because it sets the shared screen, list and server
 * fields and waits for the first page. The adapter also counts a header row and a footer row, so
 * business i sits at adapter position i + 1 and count subtracts two. Sort orders are checked by
 * reading one numeric column from the row labels and asserting that it never decreases.
 */
package com.telteza.lock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.BusinessListActivity;
import com.telteza.lock.activity.StoreHomeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

import lockserver.LockServer;

/** Job 16: nearby businesses (25 in the start data, 20 a page), their sort types, refresh and paging. */
@RunWith(RobolectricTestRunner.class)
public class BusinessListTest {

    private BusinessListActivity screen;
    private XRecyclerView list;

    private LockServer server;

    private void open() {
        server = TestServer.start();
        screen = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        list = screen.findViewById(R.id.open_lock_rv);
        // The first page is 20 businesses out of the 25 in the start data.
        TestSupport.idleUntil(() -> count() == 20);
    }

    /** Businesses shown (the list's own header and footer rows aside). */
    private int count() {
        return list.getAdapter().getItemCount() - 2;
    }

    private View business(int i) {
        return Ui.row(list, i + 1);
    }

    /** A scroll that comes to rest at the end of the list, as RecyclerView reports it. */
    private void scrollToEnd() {
        // The first row is bound and the list then moves to its last adapter position; reporting
        // SCROLL_STATE_IDLE by hand afterwards is what the tests rely on to ask for the next page.
        Ui.row(list, 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private boolean loadingMore() {
        // The default foot view's second child is visible while a page is loading.
        return list.getDefaultFootView().getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void browsesLoadsMoreRefreshesAndOpensAStore() {
        open();
        scrollToEnd();
        // Page two brings the total to 25; putting the names into a set proves all 25 are
        // different, so the second page repeated none of the first.
        TestSupport.idleUntil(() -> count() == 25);
        HashSet<String> names = new HashSet<>(column(v -> TestSupport.text(v, R.id.biz_name)));
        assertEquals(25, names.size());

        // A refresh drops back to the first page only.
        Ui.pullDown(list);
        TestSupport.idleUntil(() -> count() == 20);

        View first = business(0);
        String name = TestSupport.text(first, R.id.biz_name);
        first.findViewById(R.id.lock_service_layout).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreHomeDetailActivity.class.getName(), store.getComponent().getClassName());
        // businessId counts from 1: id n is the server's business at index n - 1, for example id 3
        // is businesses.get(2).
        long id = store.getLongExtra("businessId", 0);
        assertEquals(name, server.data().businesses.get((int) id - 1).businessName);
    }

    @Test
    public void loadMoreStopsAtTheServersTotal() {
        open();
        scrollToEnd();
        // The footer shows loading right after the idle report.
        assertTrue(loadingMore()); // page 2 asked for
        TestSupport.idleUntil(() -> count() == 25 && !loadingMore());
        // With 25 of 25 shown, a second scroll to the end must neither show loading nor add rows.
        scrollToEnd();
        assertFalse(loadingMore()); // 25 of 25 shown: no page 3
        TestSupport.idle();
        assertEquals(25, count());
    }

    @Test
    public void eachSortTypeShowsTheServersOrder() {
        open();
        List<String> overall = column(v -> TestSupport.text(v, R.id.biz_name));

        // Descending columns are negated so that one ascending check serves every order; distance,
        // nearest first, needs no negation.
        pick(1); // 评价最好: points, highest first
        assertSorted(column(v -> -number(TestSupport.text(v, R.id.point))));
        pick(2); // 接单快: order rate, highest first
        assertSorted(column(v -> -number(TestSupport.text(v, R.id.rate))));
        sortBy(R.id.most_seller); // sold, most first
        assertSorted(column(v -> -number(TestSupport.text(v, R.id.sell_count))));
        // With most-sold first, the top row must show the start data's highest sales label.
        assertEquals("已售584", TestSupport.text(business(0), R.id.sell_count));
        sortBy(R.id.nearest_distance); // distance, nearest first
        assertSorted(column(v -> number(TestSupport.text(v, R.id.lock_distance))));
        // Going back to the first type must give the names exactly as first opened, order
        // included.
        pick(0); // 综合 again: the first page as it opened
        assertEquals(overall, column(v -> TestSupport.text(v, R.id.biz_name)));
    }

    /** Taps a sort control and waits for the list's loading dialog to close. */
    private void sortBy(int control) {
        TestSupport.idle();
        screen.findViewById(control).performClick();
        // Each reload shows a loading dialog, and the latest dialog closing marks the end of that
        // reload.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a type from the sort_type drop-down. */
    private void pick(int type) {
        sortBy(R.id.sort_type);
        // The drop-down must be visible before a type is picked, and gone once the pick has
        // reloaded the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_type_layout).getVisibility());
        RecyclerView types = screen.findViewById(R.id.order_type_rv);
        Ui.row(types, type).findViewById(R.id.menu_item_layout).performClick();
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.order_type_layout).getVisibility());
    }

    private <T> List<T> column(Function<View, T> read) {
        List<T> values = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // first business is requested before the loop reads each row at position i + 1.
        business(0);
        for (int i = 0; i < count(); i++) values.add(read.apply(list.findViewHolderForAdapterPosition(i + 1).itemView));
        return values;
    }

    /** The number in a label such as "4.5分", "接单率92%", "已售79" or "湖北省 武汉市 洪山区2.3km". */
    private static double number(String label) {
        // Strips the non-digits from both ends and parses what is left: "4.5分" gives 4.5, "接单率92%"
        // gives 92, and "湖北省 武汉市 洪山区2.3km" gives 2.3. A label with no digits leaves an empty
        // string, and Double.parseDouble throws NumberFormatException.
        return Double.parseDouble(label.replaceAll("^[^0-9]*|[^0-9]*$", ""));
    }

    private static boolean isSorted(List<Double> values) {
        // This checks for a non-decreasing order, so equal neighbours, meaning ties in the
        // server's order, pass.
        for (int i = 1; i < values.size(); i++) if (values.get(i - 1) > values.get(i)) return false;
        return true;
    }

    private static void assertSorted(List<Double> values) {
        // The list's own text is the failure message.
        assertTrue(values.toString(), isSorted(values));
    }
}
