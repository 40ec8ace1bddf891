/*
 * Reaches the report screen the way a logged-in user does from business 8's info tab, then adds
 * photos, picks a reason and sends, checking both the screen and what the server recorded. open()
 * keeps the returned LockServer in the server field so tests can read server.data().reports. It
 * then logs in, moves the store's pager to page 2, lays it out, clicks report and builds
 * ReportActivity from the started intent. addPhoto() depends on a fixed order: the crop intent
 * exists only after the pick result is delivered, and the crop's output file must be written
 * before the crop result is delivered.
 */
package com.telteza.lock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.ReportActivity;
import com.telteza.lock.activity.StoreHomeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import lockserver.LockServer;

/** Job 23: report a business, from the store page's info tab (logged in). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private LockServer server;
    private ReportActivity report;

    private void open() {
        server = TestServer.start();
        TestSupport.loginDemo();
        StoreHomeDetailActivity store = Robolectric.buildActivity(StoreHomeDetailActivity.class,
                new Intent().putExtra("businessId", Long.valueOf(8))).setup().get();
        ((ViewPager) store.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // Laying out after the page switch measures the info page before report_layout is clicked.
        Ui.layout(store);
        store.findViewById(R.id.report_layout).performClick();
        report = Robolectric.buildActivity(ReportActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
    }

    /** The photo sheet's "从相册选择", the gallery's pick, then the system crop writing its output. */
    private void addPhoto(File picked) throws IOException {
        report.findViewById(R.id.upload_img_btn).performClick();
        TestSupport.idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((LinearLayout) sheet.getContentView()).getChildAt(1).performClick();
        // ForResult is used because the pick result must be delivered against this very intent.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(report).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Copying the picked file to the crop's EXTRA_OUTPUT path does the crop's work.
        // REPLACE_EXISTING lets the copy succeed if the file is already there.
        Files.copy(picked.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(report).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void reportsWithReasonTextAndThreePhotos() throws IOException {
        open();
        File photo = File.createTempFile("door", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3});
        // Each photo waits for the count label to start with i + "/3", so uploads finish one at a
        // time. The copy into uploaded is needed for the lambda.
        for (int i = 1; i <= 3; i++) {
            addPhoto(photo);
            int uploaded = i;
            TestSupport.idleUntil(() -> TestSupport.text(report, R.id.upload_img_count).startsWith(uploaded + "/3"));
        }
        // With three uploaded, a fourth tap only shows the limit toast.
        report.findViewById(R.id.upload_img_btn).performClick();
        assertEquals("最多上传三张图片", ShadowToast.getTextOfLatestToast());

        RecyclerView reasons = report.findViewById(R.id.report_list);
        Ui.row(reasons, 1).findViewById(R.id.cancel_reason_layout).performClick(); // 服务态度恶劣
        ((EditText) report.findViewById(R.id.message)).setText("师傅态度很差");
        TestSupport.idle();
        report.findViewById(R.id.commit).performClick();
        TestSupport.idleUntil(report::isFinishing);
        assertEquals("您的举报信息已提交完成", ShadowToast.getTextOfLatestToast());

        List<JsonObject> reports = server.data().reports;
        assertEquals(1, reports.size());
        JsonObject sent = reports.get(0);
        assertEquals(8, sent.get("businessId").getAsLong());
        // Reason row index 1 is sent as reportReason 2.
        assertEquals(2, sent.get("reportReason").getAsInt());
        assertEquals("师傅态度很差", sent.get("reportDesc").getAsString());
        // All three picture fields hold uploaded-file paths containing "/files/".
        for (int i = 1; i <= 3; i++) assertTrue(sent.get("reportPic" + i).getAsString().contains("/files/"));
    }

    @Test
    public void reportWithoutReasonIsNotSent() {
        open();
        ((EditText) report.findViewById(R.id.message)).setText("乱收费");
        // With text but no reason, commit shows a toast, the server records nothing and the screen
        // stays open.
        report.findViewById(R.id.commit).performClick();
        TestSupport.idle();
        assertEquals("请选择一个原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().reports.size());
        assertFalse(report.isFinishing());
    }
}
