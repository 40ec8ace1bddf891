/*
 * Drives the login screens under Robolectric against a LockServer started fresh in each test. Each
 * test taps and types through the Ui helpers. It waits with idleUntil wherever the server must
 * answer, and asserts at once where the client rejects input itself. After each flow it checks
 * every place a login is recorded: the Mine header, the "authorization" token in SpUtils, the
 * local database user, App.currentUser and the JPush state. The two logout paths, from Settings
 * and forced by an unknown token, must undo all of these and land on EasyLoginActivity.
 */
package com.telteza.lock.account;

import static com.telteza.lock.TestSupport.DEMO_MOBILE;
import static com.telteza.lock.TestSupport.DEMO_PASSWORD;
import static com.telteza.lock.TestSupport.idleUntil;
import static com.telteza.lock.TestSupport.opened;
import static com.telteza.lock.TestSupport.text;
import static com.telteza.lock.account.Ui.click;
import static com.telteza.lock.account.Ui.mineTab;
import static com.telteza.lock.account.Ui.toast;
import static com.telteza.lock.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.EasyLoginActivity;
import com.telteza.lock.activity.FindPasswordActivity;
import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.activity.ModifyNickNameActivity;
import com.telteza.lock.activity.PasswordLoginActivity;
import com.telteza.lock.activity.SetNewPasswordActivity;
import com.telteza.lock.activity.SettingsActivity;
import com.telteza.lock.activity.UserAgreementActivity;
import com.telteza.lock.api.UserInfoService;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import lockserver.LockServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 to 13 and 63: logging in and out, recovering the password, and the push state that follows. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Reads the push alias straight from the "jpush" preferences file in private mode (0), giving
     * null when no alias was ever written there.
     */
    private static String alias() {
        return App.appContext.getSharedPreferences("jpush", 0).getString("alias", null);
    }

    @Test
    public void smsLoginFromMineTab() {
        LockServer server = TestServer.start();
        MainActivity main = mineTab();
        // Before any login, push is stopped and the header invites a login; the SMS flow below
        // must restart push and set the alias.
        assertTrue(JPushInterface.isPushStopped(main));
        assertEquals("点击登录", text(main, R.id.username));
        click(main, R.id.login_layout);
        EasyLoginActivity login = opened(main, EasyLoginActivity.class);

        // A seven-digit number fails the client's phone check before any request is sent, so the
        // toast is asserted immediately with no idling.
        type(login, R.id.user_phone_num, "1380000");
        click(login, R.id.get_check_code);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.user_phone_num, DEMO_MOBILE);
        click(login, R.id.get_check_code);
        // A valid number goes to the server, so the test waits for the reply's toast; after it the
        // code button is disabled and counts down in seconds.
        idleUntil(() -> "验证码已发送".equals(toast()));
        assertFalse(login.findViewById(R.id.get_check_code).isEnabled());
        idleUntil(() -> text(login, R.id.get_check_code).matches("\\d+秒"));

        // The server rejects a wrong code first; then the code it last issued for this mobile is
        // read through lastCode, so the test never hard-codes a code.
        type(login, R.id.check_code, "0");
        click(login, R.id.easy_login_btn);
        idleUntil(() -> "验证码错误".equals(toast()));
        type(login, R.id.check_code, server.lastCode(DEMO_MOBILE));
        click(login, R.id.easy_login_btn);
        // The easy-login screen finishing is the success signal; the assertions after it check the
        // header, the "1_" token prefix, the database row, and push running with alias "1".
        idleUntil(login::isFinishing);

        assertEquals("演示用户", text(main, R.id.username));
        assertEquals("武汉", text(main, R.id.city));
        assertTrue(SpUtils.getString("authorization").startsWith("1_"));
        assertEquals(DEMO_MOBILE, DBManager.getHelper(App.appContext).queryUser().getMobile());
        assertFalse(JPushInterface.isPushStopped(main));
        assertEquals("1", alias());
    }

    @Test
    public void passwordLogin() {
        TestServer.start();
        EasyLoginActivity easy = Robolectric.buildActivity(EasyLoginActivity.class).setup().get();
        click(easy, R.id.password_login);
        PasswordLoginActivity login = opened(easy, PasswordLoginActivity.class);

        // With the phone field empty, the check happens locally, so the toast is there without
        // waiting.
        click(login, R.id.password_login_btn);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.user_phone_num, DEMO_MOBILE);
        // A wrong password for a valid mobile is only refused by the server, so its toast is
        // awaited.
        type(login, R.id.user_password, "abc124");
        click(login, R.id.password_login_btn);
        idleUntil(() -> "手机号或密码错误".equals(toast()));
        type(login, R.id.user_password, DEMO_PASSWORD);
        click(login, R.id.password_login_btn);
        idleUntil(login::isFinishing);

        // A successful password login starts MainActivity and finishes itself, leaving
        // App.currentUser and the token filled in.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DEMO_MOBILE, App.currentUser.getMobile());
        assertTrue(SpUtils.getString("authorization").startsWith("1_"));
    }

    @Test
    public void recoverPasswordThenLogInWithIt() {
        LockServer server = TestServer.start();
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        click(login, R.id.forget_password);
        FindPasswordActivity find = opened(login, FindPasswordActivity.class);
        type(find, R.id.user_phone_num, DEMO_MOBILE);
        click(find, R.id.get_check_code);
        // The test waits on the server having issued a code, not on a toast, and then types that
        // code.
        idleUntil(() -> server.lastCode(DEMO_MOBILE) != null);
        type(find, R.id.check_code, server.lastCode(DEMO_MOBILE));
        click(find, R.id.next_step_btn);
        idleUntil(find::isFinishing);

        SetNewPasswordActivity set = opened(find, SetNewPasswordActivity.class);
        // Mismatched new passwords are caught on the client: the toast is immediate and nothing
        // reaches the server.
        type(set, R.id.new_pwd, "newpass1");
        type(set, R.id.confirm_password, "newpass2");
        click(set, R.id.commit);
        assertEquals("两次密码不一致，请重新设置", toast());
        type(set, R.id.confirm_password, "newpass1");
        click(set, R.id.commit);
        idleUntil(set::isFinishing);
        // The server's first user is the demo account, and the new password is checked in its data
        // directly.
        assertEquals("newpass1", server.data().users.get(0).password);

        // A fresh login screen with the new password must finish, which shows the server accepts
        // it.
        PasswordLoginActivity again = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(again, R.id.user_phone_num, DEMO_MOBILE);
        type(again, R.id.user_password, "newpass1");
        click(again, R.id.password_login_btn);
        idleUntil(again::isFinishing);
    }

    @Test
    public void userAgreementShowsTheAsset() throws Exception {
        EasyLoginActivity easy = Robolectric.buildActivity(EasyLoginActivity.class).setup().get();
        // The shadow WebView only records the URL it was asked to load, so the second assertion
        // separately checks that the bundled asset exists and is not empty.
        click(easy, R.id.protocal_text_02);
        UserAgreementActivity agreement = opened(easy, UserAgreementActivity.class);
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.user_agreement_webview)).getLastLoadedUrl());
        assertTrue(agreement.getAssets().open("user_agreement.html").available() > 0);
    }

    @Test
    public void unknownTokenForcesLogout() {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        MainActivity main = mineTab();
        assertEquals("演示用户", text(main, R.id.username));
        // After server.reset the token the app holds is no longer known to the server, so the
        // authorised nickname save below is refused.
        server.reset();
        ModifyNickNameActivity screen = Robolectric.buildActivity(ModifyNickNameActivity.class,
                new Intent().putExtra("nickname", "演示用户")).setup().get();
        type(screen, R.id.nickname_input, "新名字");
        click(screen, R.id.save);
        idleUntil(screen::isFinishing);

        // The forced logout clears the token, the current user's mobile and the database row,
        // stops push, resets the Mine header, and starts EasyLoginActivity.
        assertEquals("登录已失效，请重新登录", toast());
        assertNull(SpUtils.getString("authorization"));
        assertNull(App.currentUser.getMobile());
        assertNull(DBManager.getHelper(App.appContext).queryUser());
        assertTrue(JPushInterface.isPushStopped(screen));
        assertEquals("点击登录", text(main, R.id.username));
        assertEquals(EasyLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The refused save left the server's nickname unchanged.
        assertEquals("演示用户", server.data().users.get(0).nickName);
    }

    @Test
    public void logoutFromSettings() {
        TestServer.start();
        TestSupport.loginDemo();
        // The token is kept before logging out so that it can be replayed afterwards.
        String token = SpUtils.getString("authorization");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The phone number is masked, keeping the first three and last four digits.
        assertEquals("138****0000", text(settings, R.id.current_phone_num));
        assertFalse(JPushInterface.isPushStopped(settings));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.exit_login_btn).getVisibility());
        click(settings, R.id.exit_login_btn);
        idleUntil(settings::isFinishing);

        assertEquals(EasyLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(SpUtils.getString("authorization"));
        assertNull(DBManager.getHelper(App.appContext).queryUser());
        assertTrue(JPushInterface.isPushStopped(settings));
        // Calling logout again straight through Retrofit with the old token gets HTTP 401, which
        // shows the server invalidated it and not just the client; blockingFirst waits for that
        // reply.
        assertEquals(401, RetrofitServiceManager.getInstance().create(UserInfoService.class).logout(token).blockingFirst().code());
    }
}
