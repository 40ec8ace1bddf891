/*
 * Robolectric tests that open screens reachable only from the help centre or the messages hub,
 * screens nothing navigates to, and two search fragments hosted in a bare FragmentActivity. open
 * clicks a view and then has TestSupport.opened build the started activity of the expected type,
 * so calls chain from one screen to the next. Assertions are on row counts, header titles,
 * visibility toggles and toasts; none of these tests starts the test server.
 */
package com.telteza.lock.misc;

import static com.telteza.lock.TestSupport.click;
import static com.telteza.lock.TestSupport.opened;
import static com.telteza.lock.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telteza.lock.R;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.AboutOrderActivity;
import com.telteza.lock.activity.AgreementActivity;
import com.telteza.lock.activity.BootPageActivity;
import com.telteza.lock.activity.CouponActivity;
import com.telteza.lock.activity.EventActivity;
import com.telteza.lock.activity.FeedBackActivity;
import com.telteza.lock.activity.MessageActivity;
import com.telteza.lock.activity.NotifyActivity;
import com.telteza.lock.activity.SellerActivity;
import com.telteza.lock.activity.SupportActivity;
import com.telteza.lock.activity.TestActivity;
import com.telteza.lock.activity.VerifyPhoneActivity;
import com.telteza.lock.fragment.SearchFragment;
import com.telteza.lock.fragment.SimpleSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The help centre, the messages hub, the coupon screen, the screens nothing opens and the unjoined fragments. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Clicks the view and starts the activity that click opens, checking its class. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // The click has to come first, since the started activity checked next is the one this
        // click produces from the source screen.
        click(from.findViewById(id));
        return opened(from, type);
    }

    @Test
    public void helpCentreOpensOrderQuestionsSellerFaqAndFeedback() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // The coupon question entry starts nothing and only toasts.
        click(support.findViewById(R.id.coupon_question_btn));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        AboutOrderActivity orders = open(support, R.id.order_question_btn, AboutOrderActivity.class);
        RecyclerView questions = orders.findViewById(R.id.order_question_rv);
        // Three question rows are laid out; each starts with its answer hidden, and its
        // content_switch shows it.
        assertEquals(3, questions.getChildCount());
        View first = questions.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.question_content).getVisibility());
        first.findViewById(R.id.content_switch).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.question_content).getVisibility());

        SellerActivity seller = open(support, R.id.seller_relativelayout, SellerActivity.class);
        // The seller FAQ is checked by adapter item count, 4, not by laid-out children.
        assertEquals(4, ((RecyclerView) seller.findViewById(R.id.business_rv)).getAdapter().getItemCount());
        // Only that FeedBackActivity starts is checked here.
        open(support, R.id.feedback, FeedBackActivity.class);
    }

    @Test
    public void messagesHubListsChatsAndOpensEventsAndNotices() {
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The hub's chat list holds 4 items.
        assertEquals(4, ((RecyclerView) hub.findViewById(R.id.rv_ls)).getAdapter().getItemCount());
        EventActivity event = open(hub, R.id.new_activity_btn, EventActivity.class);
        assertEquals("活动", text(event.getWindow().getDecorView(), R.id.header_title));
        open(hub, R.id.news_notice_btn, NotifyActivity.class);

        CouponActivity coupon = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertEquals("优惠券", text(coupon.getWindow().getDecorView(), R.id.header_title));
    }

    @Test
    public void unreachableScreensOpenAndWeChatPayAnswersCancelled() {
        // Each screen must set up without finishing itself and must have inflated some content
        // view.
        Class<?>[] screens = {BootPageActivity.class, AgreementActivity.class, VerifyPhoneActivity.class,
                TestActivity.class};
        Activity screen = null;
        for (Class<?> type : screens) {
            screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            assertFalse(type.getSimpleName(), screen.isFinishing());
            assertNotNull(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        }
        // screen is the last one built, TestActivity, so btn_pick belongs to it; its pay attempt
        // comes back with the cancellation toast.
        click(screen.findViewById(R.id.btn_pick));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    private static FragmentActivity host(Fragment fragment) {
        // A plain FragmentActivity supplies the fragment manager; commitNow adds the fragment at
        // once into android.R.id.content, and idle() runs posted work so getView() is ready for
        // the caller.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void searchFragmentsBuildWithTheirLayoutsAndStandIns() {
        SearchFragment map = new SearchFragment();
        FragmentActivity activity = host(map);
        View root = map.getView();
        // Clicking location_btn must not throw; nothing else about it is checked.
        click(root.findViewById(R.id.location_btn));
        click(root.findViewById(R.id.around_lock_btn));
        assertEquals("周边开锁", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.more_btn));
        // more_btn shows a popup menu; its second child opens the messages hub.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(1).performClick();
        assertEquals(MessageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SimpleSearchFragment list = new SimpleSearchFragment();
        host(list);
        // SimpleSearchFragment only has to give its list an adapter.
        assertNotNull(((RecyclerView) list.getView().findViewById(R.id.lock_service_list)).getAdapter());
    }
}
