/*
 * One Robolectric test walks the settings screen after a demo login against the test server. It
 * seeds a 3 KB file in the cache directory, checks the masked phone number and the cache size,
 * clears the cache through the confirm dialog, then taps each row and builds the screen that row
 * starts. The last screen built is About us, whose version text and update-check toast close the
 * test.
 */
package com.telteza.lock.misc;

import static com.telteza.lock.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.AboutUsActivity;
import com.telteza.lock.activity.FeedBackActivity;
import com.telteza.lock.activity.InviteActivity;
import com.telteza.lock.activity.MsgNotifySettingsActivity;
import com.telteza.lock.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings: the masked phone, the cache, About us and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowPhoneClearCacheAndOpenScreens() throws Exception {
        TestServer.start();
        TestSupport.loginDemo();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        // 3 * 1024 zero bytes show as "3.0k"; once cleared the text reads "0k" and the file is
        // gone.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("138****0000", text(screen, R.id.current_phone_num));
        TextView cache = screen.findViewById(R.id.cache_size_text);
        TestSupport.idleUntil(() -> "3.0k".equals(cache.getText().toString()));

        screen.findViewById(R.id.clear_cache_layout).performClick();
        // The row click only opens a confirm dialog; the cache is cleared when its submit button
        // is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        TestSupport.idleUntil(() -> "0k".equals(cache.getText().toString()));
        assertFalse(cached.exists());

        // rows and opened are parallel arrays: a click on rows[i] must start opened[i], and that
        // intent is passed on so each screen gets its extras.
        int[] rows = {R.id.message_notify_layout, R.id.invite_friend_layout, R.id.feedback_layout, R.id.about_us_layout};
        Class<?>[] opened = {MsgNotifySettingsActivity.class, InviteActivity.class, FeedBackActivity.class,
                AboutUsActivity.class};
        Activity last = null;
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            last = Robolectric.buildActivity(opened[i].asSubclass(Activity.class), intent).setup().get();
            // Every opened screen must show a non-empty header title.
            assertFalse(text(last, R.id.header_title).isEmpty());
        }
        assertEquals("开锁帮v1.0", text(last, R.id.app_version));
        // The update check answers later, so the test polls for the up-to-date toast instead of
        // reading it once.
        TestSupport.idleUntil(() -> "已经是最新版本，无需更新".equals(ShadowToast.getTextOfLatestToast()));
    }

}
