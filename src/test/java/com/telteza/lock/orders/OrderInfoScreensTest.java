/*
 * Checks screens that need no server or login: the order questions list, the MyJudge list, a
 * payment-method list that can be reordered by dragging, and the mapping from order status code to
 * the status name shown to the user. The drag test feeds raw touch events and moves the main
 * looper's clock by set amounts, so long-press detection, the drag and the settle animation all
 * run inside the test. Each test builds its own screen, and no state is shared between them.
 */
package com.telteza.lock.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.activity.AboutOrderActivity;
import com.telteza.lock.activity.MyJudgeActivity;
import com.telteza.lock.activity.PaymentOrderActivity;
import com.telteza.lock.utils.OrderStatusUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 38, 39 and 46: the payment-order, order-questions and MyJudge screens; the status names. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoScreensTest {

    @Test
    public void orderQuestionsListTheirQuestions() {
        AboutOrderActivity about = Robolectric.buildActivity(AboutOrderActivity.class).setup().get();
        RecyclerView questions = about.findViewById(R.id.order_question_rv);
        // The question list has three rows and the header shows the screen's own title string.
        assertEquals(3, Screens.rows(questions));
        assertEquals(about.getString(R.string.order_question),
                ((TextView) about.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void myJudgeListsItsRows() {
        MyJudgeActivity judge = Robolectric.buildActivity(MyJudgeActivity.class).setup().get();
        RecyclerView rows = judge.findViewById(R.id.my_judge_rv);
        assertEquals(6, Screens.rows(rows));
    }

    /** A long press on a row starts a drag; dragging it down past the next row swaps them. */
    @Test
    public void paymentOrderIsReorderedByDragging() {
        PaymentOrderActivity payment = Robolectric.buildActivity(PaymentOrderActivity.class).setup().get();
        RecyclerView list = payment.findViewById(R.id.payment_order_rv);
        // The clock is moved on so the list lays out and binds its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("账户余额", "支付宝", "微信支付", "其他方式"), names(list));

        View first = list.getChildAt(0);
        float x = first.getWidth() / 2f;
        // The touch starts at the middle of the first row, in the list's coordinates.
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout, plus a margin, starts the drag before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        for (int step = 1; step <= 10; step++) {
            // Ten steps of 0.15 of a row height move the finger 1.5 rows down, past the middle of
            // the second row, so the two rows swap.
            float moved = y + step * first.getHeight() * 0.15f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, moved, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The up event's position does not matter; the swap has already happened during the moves.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The wait lets the dropped row's settle animation finish before the order is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("支付宝", "账户余额", "微信支付", "其他方式"), names(list));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads every adapter position through its view holder, so every row must be laid out;
        // with four rows all fit on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void statusCodesHaveTheirNames() {
        // Codes 4 and 6 share a name; 0 and 7 have no name of their own and both fall to the
        // unknown text.
        byte[] codes = {-1, 1, 2, 3, 4, 5, 6, 0, 7};
        String[] names = {"待确认", "待服务", "待支付", "待评价", "评价完成", "已取消", "评价完成", "未知状态", "未知状态"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(names[i], OrderStatusUtils.getStatusText(codes[i]));
        }
    }
}
