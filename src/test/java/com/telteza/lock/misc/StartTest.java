/*
 * Robolectric tests for start-up: App.onCreate reading a stored login or stopping push delivery,
 * the main screen's double-back exit, and the version check that compares the server's app version
 * with the installed one and offers an update. Every main-screen test starts the test server
 * first. Update tests wait for the dialog, press its positive button and follow either the
 * download to an install intent or the storage permission refusal. versionComparison calls the
 * comparator directly.
 */
package com.telteza.lock.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.telteza.lock.App;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.utils.APKVersionCodeUtils;
import com.telteza.lock.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lockserver.LockServer;

/** The start: App's init, leaving the main screen, the version check and update. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void initReadsStoredUserBackOrStopsPush() {
        App app = (App) RuntimeEnvironment.getApplication();
        // With no authorization stored, onCreate stops push.
        SpUtils.remove("authorization");
        app.onCreate();
        assertTrue(JPushInterface.isPushStopped(app));

        TestServer.start();
        TestSupport.loginDemo();
        // Push is resumed and currentUser cleared by hand, so the second onCreate must restore
        // both from the stored login.
        JPushInterface.resumePush(app);
        App.currentUser = null;
        app.onCreate();
        assertEquals(TestSupport.DEMO_MOBILE, App.currentUser.getMobile());
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void twoBacksWithinTwoSecondsExit() {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only toasts; the second follows with no delay, and it finishes the
        // activity.
        back(main);
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void newerServerVersionOffersUpdateThatDownloadsAndInstalls() throws Exception {
        LockServer server = TestServer.start();
        // 1.0.1 is newer than the installed 1.0, so the update dialog must appear.
        server.setAppVersion("1.0.1");
        // Mounted storage and granted read and write permissions let the download go ahead without
        // a permission request.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title joins the app label with a v and the server's version string.
        assertEquals("开锁帮用户版v1.0.1", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        TestSupport.idleUntil(() -> {
            // Each poll drains every started activity and keeps the ACTION_VIEW one; other started
            // intents are skipped.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "lock/开锁帮用户版.apk");
        // The saved file must hold exactly the bytes the test server serves for version 1.0.1.
        assertEquals("placeholder package, version 1.0.1",
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void updateWithoutStorageTellsWhy() {
        // No storage permission is granted here, so pressing update must request it instead of
        // downloading.
        TestServer.start().setAppVersion("2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Answers the captured request with one denial for each of the two permissions asked for.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestSupport.idle();
        assertEquals("存储全部未授予无法完成更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameServerVersionShowsNoDialog() {
        TestServer.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        // No dialog may appear: the loop keeps running the looper for 1.5 seconds of wall time so
        // that a late version response would still show one before the null check.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) TestSupport.idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionComparison() {
        // compareVersion returns 1 when the second argument is newer: "1.10" beats "1.9", so parts
        // compare as numbers, not text.
        assertEquals(1, APKVersionCodeUtils.compareVersion("1.9", "1.10"));
        // A trailing ".0" changes nothing, so these two are equal.
        assertEquals(0, APKVersionCodeUtils.compareVersion("1.1", "1.1.0"));
        // -1 when the first argument is the newer one.
        assertEquals(-1, APKVersionCodeUtils.compareVersion("1.2.1", "1.2"));
        assertEquals("1.0", APKVersionCodeUtils.getVersionName(RuntimeEnvironment.getApplication()));
    }
}
