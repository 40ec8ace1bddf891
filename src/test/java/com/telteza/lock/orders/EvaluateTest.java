/*
 * Robolectric tests for reviewing an order, its result page, the paged list of the user's reviews
 * and the error path when the server is down. Each test starts the test server and logs in. The
 * review test drives the star bar by touch, adds three photos through the gallery-and-crop round
 * trip in addPhotoFromGallery, publishes, and checks the stored review and the order's new status
 * on the server. The other tests check navigation from the result page, paging by twenty, and that
 * each screen toasts the connection failure and dismisses its loading dialog.
 */
package com.telteza.lock.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.AllEvaluateActivity;
import com.telteza.lock.activity.CollectionActivity;
import com.telteza.lock.activity.EvaluateActivity;
import com.telteza.lock.activity.EvaluateResultActivity;
import com.telteza.lock.activity.MyEvaluateActivity;
import com.telteza.lock.activity.SellerSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import lockserver.LockServer;

/** Jobs 43 to 45: reviewing a finished order with stars, text and photos; the result page; my reviews. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    private LockServer server;

    @Before
    public void login() {
        server = TestServer.start();
        TestSupport.loginDemo();
    }

    @Test
    public void reviewsAFinishedOrderWithStarsTextAndThreePhotos() throws IOException {
        EvaluateActivity review = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("userOrderId", 4L)).setup().get();
        // A fresh review starts at this default rating text before any touch.
        assertEquals("非常好", ((TextView) review.findViewById(R.id.rating_result)).getText().toString());
        RatingBar stars = review.findViewById(R.id.ratingbar);
        // The bar gets a 500 by 100 size so the touch at x 150 maps to a definite star; the
        // outcome is checked as 2.0 on the saved review.
        stars.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        stars.layout(0, 0, 500, 100);
        // A lone ACTION_UP is enough to change the rating text checked next.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 150, 50, 0));
        assertEquals("不好", ((TextView) review.findViewById(R.id.rating_result)).getText().toString());
        ((EditText) review.findViewById(R.id.evaluate_content)).setText("师傅来得快");
        ((CheckBox) review.findViewById(R.id.anonymous_btn)).setChecked(true);

        // After each photo the test waits until its slot, pic1 to pic3 in turn, is visible, so the
        // next add starts from a settled screen.
        for (int i = 1; i <= 3; i++) {
            addPhotoFromGallery(review);
            // shown is an effectively final copy of i that the lambda can capture.
            int shown = i;
            TestSupport.idleUntil(() -> review.findViewById(new int[]{R.id.pic1, R.id.pic2, R.id.pic3}[shown - 1])
                    .getVisibility() == View.VISIBLE);
        }
        // A fourth add_pic tap only toasts the three-picture limit.
        Screens.tap(review.findViewById(R.id.add_pic));
        assertEquals("最多上传三张图片", ShadowToast.getTextOfLatestToast());

        Screens.tap(review.findViewById(R.id.publish_btn));
        TestSupport.idleUntil(review::isFinishing);
        LockServer.Review saved = server.data().reviews.get(server.data().reviews.size() - 1);
        assertEquals(4, saved.orderId);
        assertEquals(2.0, saved.star, 0);
        assertEquals("师傅来得快", saved.assess);
        // The checked anonymous box is stored as -1.
        assertEquals(-1, saved.isAnonymous);
        // The third photo was uploaded: its stored path contains "/files/".
        assertTrue(saved.assessPic3.contains("/files/"));
        // Publishing moves the order at index 3 of the server's list to status 4.
        assertEquals(4, server.data().orders.get(3).status);
        Intent result = shadowOf(review).getNextStartedActivity();
        assertEquals(EvaluateResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4L, result.getLongExtra("userOrderId", 0));
    }

    /** add_pic, "从相册选择", then the gallery's and the crop's results, the crop writing its file. */
    private static void addPhotoFromGallery(EvaluateActivity review) throws IOException {
        // Order matters: the sheet exists only after add_pic, and the crop request only after the
        // gallery result arrives.
        Screens.tap(review.findViewById(R.id.add_pic));
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 1 of the sheet is the gallery choice.
        sheet.getChildAt(1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(review).getNextStartedActivityForResult();
        File picked = File.createTempFile("photo", ".jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        shadowOf(review).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(review).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the crop app's part by writing the picked file to the output URI the activity
        // asked for, replacing anything already there.
        Files.copy(picked.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The result carries no data, so the photo has to come from the output file written above.
        shadowOf(review).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void resultPageOffersTheOtherOrdersToReviewAndMyReviews() {
        EvaluateResultActivity result = Robolectric.buildActivity(EvaluateResultActivity.class,
                new Intent().putExtra("userOrderId", 4L)).setup().get();
        RecyclerView others = result.findViewById(R.id.lock_store_rv);
        // One other order is waiting for a review.
        TestSupport.idleUntil(() -> Screens.rows(others) == 1);
        assertEquals("光谷开锁王", ((TextView) result.findViewById(R.id.top_lock_name)).getText().toString());

        Screens.row(others, 0).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        // Its row reopens the review screen for order 8.
        assertEquals(8L, next.getLongExtra("userOrderId", 0));

        Screens.tap(result.findViewById(R.id.scan_my_evaluate));
        assertEquals(MyEvaluateActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(result.findViewById(R.id.collect_store));
        // Collecting the store only toasts.
        assertEquals("收藏店铺", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myReviewsLoadTwentyAPageAndTheRestAtTheEnd() {
        // Adds twenty copies of the user's latest review with ids 1000 to 1019, so the list spans
        // more than one page of twenty.
        for (int i = 0; i < 20; i++) {
            LockServer.Review copy = new LockServer.Review();
            LockServer.Review mine = server.data().reviews.get(server.data().reviews.size() - 1);
            copy.assessId = 1000 + i;
            copy.itemId = mine.itemId;
            copy.userId = mine.userId;
            copy.star = 4;
            copy.created = mine.created;
            server.data().reviews.add(copy);
        }
        MyEvaluateActivity mine = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.my_evalute_rv);
        // the list's own rows plus its header and footer
        TestSupport.idleUntil(() -> Screens.rows(list) == 20 + 2);
        // Laying out position 21, the footer, puts the list at its end, so the idle scroll state
        // that follows asks for the next page.
        Screens.row(list, 21);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page adds the last two reviews: 22 rows plus header and footer.
        TestSupport.idleUntil(() -> Screens.rows(list) == 22 + 2);
    }

    /** The server can't be reached: the review, favourites and search screens say so and take their loading down. */
    @Test
    public void unreachableServerIsShownAndLoadingHidden() throws Exception {
        TestServer.unreachable(() -> {
            // Every screen gets both extras, so those needing an order id or an item id find one.
            for (Class<? extends Activity> type : Arrays.asList(MyEvaluateActivity.class, EvaluateResultActivity.class,
                    AllEvaluateActivity.class, CollectionActivity.class, SellerSearchActivity.class)) {
                // Resetting the toast log makes each wait see only this screen's failure toast.
                ShadowToast.reset();
                Robolectric.buildActivity(type, new Intent().putExtra("userOrderId", 4L).putExtra("itemId", 18L)).setup();
                // String.valueOf turns a missing toast into "null", so the poll keeps waiting
                // instead of throwing.
                TestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed to connect"));
                // The latest dialog is this screen's loading dialog, which must be dismissed after
                // the failure.
                assertFalse(type.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            }
        });
    }
}
