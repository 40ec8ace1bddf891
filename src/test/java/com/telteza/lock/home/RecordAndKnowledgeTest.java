/*
 * Checks the filing-record query screen and the safety knowledge list with its article view. The
 * query screen accepts a ten-character record number, typed or scanned. search() types into the
 * record field, clicks search and idles. scan() clicks the scan button, takes the scanner intent
 * and returns a result carrying "codedContent". Both helpers act on the query field, so each test
 * builds that screen first, after granting CAMERA. Lookups that reach the server finish later, so
 * tests peek until an intent is queued, then pop it to build the locksmith info screen.
 */
package com.telteza.lock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.KnowledgeDetailActivity;
import com.telteza.lock.activity.LockSmithInfoActivity;
import com.telteza.lock.activity.QueryRecordActivity;
import com.telteza.lock.activity.SecureKnowledgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 64 and 65: a locksmith's filing record, by its number or a scan; safety knowledge articles. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndKnowledgeTest {

    private QueryRecordActivity query;

    private void search(String typed) {
        ((EditText) query.findViewById(R.id.record_num_edit)).setText(typed);
        query.findViewById(R.id.search).performClick();
        TestSupport.idle();
    }

    /** The scanner has no camera here: its result comes back as a scanner's would. */
    private void scan(String content) {
        query.findViewById(R.id.scan_btn).performClick();
        TestSupport.idle();
        Intent scanner = shadowOf(query).getNextStartedActivity();
        shadowOf(query).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
        TestSupport.idle();
    }

    @Test
    public void looksUpARecordByNumberAndByScan() {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        query = Robolectric.buildActivity(QueryRecordActivity.class).setup().get();
        // This number has a space and is eleven characters long. It is still accepted, and
        // WH20240002 is shown, so the space does not count toward the ten.
        search("WH2024 0002");
        TestSupport.idleUntil(() -> shadowOf(query).peekNextStartedActivity() != null);
        LockSmithInfoActivity info = Robolectric.buildActivity(LockSmithInfoActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        assertEquals("已认证", TestSupport.text(info, R.id.rz_text));
        assertEquals("李红", TestSupport.text(info, R.id.lock_smith_name));
        assertEquals("女", TestSupport.text(info, R.id.lock_smith_gender));
        assertEquals("WH20240002", TestSupport.text(info, R.id.record_num));
        // Mobile and ID numbers are shown masked.
        assertEquals("139****0002", TestSupport.text(info, R.id.locker_mobile));
        assertEquals("身份证号：420***********1002", TestSupport.text(info, R.id.locker_id_num));

        // The record number is taken from the link's recordNum parameter, and WH20240003 yields a
        // different locksmith.
        scan("https://lock.example/record?recordNum=WH20240003");
        TestSupport.idleUntil(() -> shadowOf(query).peekNextStartedActivity() != null);
        LockSmithInfoActivity scanned = Robolectric.buildActivity(LockSmithInfoActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        assertEquals("张伟", TestSupport.text(scanned, R.id.lock_smith_name));
    }

    @Test
    public void recordNumberMustHaveTenCharacters() {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        query = Robolectric.buildActivity(QueryRecordActivity.class).setup().get();
        // Empty, nine-character and eleven-character numbers are each rejected with the same
        // toast, and no screen starts.
        for (String typed : new String[]{"", "WH2024000", "WH202400011"}) {
            search(typed);
            assertNull(shadowOf(query).getNextStartedActivity());
            assertEquals("请输入正确的编号", ShadowToast.getTextOfLatestToast());
        }
        // A scanned link whose recordNum is too short gets the QR format toast instead.
        scan("https://lock.example/record?recordNum=WH2024");
        assertNull(shadowOf(query).getNextStartedActivity());
        assertEquals("二维码格式错误", ShadowToast.getTextOfLatestToast());
        // ten characters but no such record: the server's answer shows
        search("WH20249999");
        // The not-found toast comes from the server's reply, so the test waits for it rather than
        // reading it at once.
        TestSupport.idleUntil(() -> "未查询到该备案信息".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void readsSafetyArticles() {
        TestServer.start();
        SecureKnowledgeActivity list = Robolectric.buildActivity(SecureKnowledgeActivity.class).setup().get();
        RecyclerView articles = list.findViewById(R.id.knowledge_rv);
        // Five articles load; row 2, the third, is the one opened.
        TestSupport.idleUntil(() -> articles.getAdapter().getItemCount() == 5);
        assertEquals("钥匙丢了怎么办", TestSupport.text(Ui.row(articles, 2), R.id.knowledge_content));
        Ui.row(articles, 2).findViewById(R.id.knowledge_layout).performClick();
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("钥匙丢了怎么办", TestSupport.text(detail, R.id.titlte));
        // scan_num shows 240 for this article.
        assertEquals("240", TestSupport.text(detail, R.id.scan_num));
        // The WebView is the container's first child. It loads the lock.baseUrl system property
        // plus knowledge/3.html for this third row.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.container)).getChildAt(0);
        assertEquals(System.getProperty("lock.baseUrl") + "knowledge/3.html", shadowOf(page).getLastLoadedUrl());
    }
}
