/*
 * Exercises the Mine tab and the profile, phone and password screens under Robolectric, against a
 * fresh LockServer and usually with the demo account logged in through TestSupport.loginDemo.
 * Every successful change is checked in three copies that must agree: the server's first user
 * (demo), App.currentUser, and the single user row in the local database (stored). Steps that
 * leave the app, the camera and the crop, are played out by writing bytes to the files the app
 * asked for and handing results back with receiveResult. Server replies are awaited with
 * idleUntil, while errors the client catches itself are asserted right after the tap.
 */
package com.telteza.lock.account;

import static com.telteza.lock.TestSupport.DEMO_MOBILE;
import static com.telteza.lock.TestSupport.idleUntil;
import static com.telteza.lock.TestSupport.opened;
import static com.telteza.lock.TestSupport.text;
import static com.telteza.lock.account.Ui.click;
import static com.telteza.lock.account.Ui.mineTab;
import static com.telteza.lock.account.Ui.toast;
import static com.telteza.lock.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.AddressManageActivty;
import com.telteza.lock.activity.CheckPhoneActivity;
import com.telteza.lock.activity.CollectionActivity;
import com.telteza.lock.activity.CouponActivity;
import com.telteza.lock.activity.EasyLoginActivity;
import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.activity.ModifyNickNameActivity;
import com.telteza.lock.activity.ModifyPhoneActivity;
import com.telteza.lock.activity.ModifyPwdActivity;
import com.telteza.lock.activity.MyEvaluateActivity;
import com.telteza.lock.activity.MyStepsActivity;
import com.telteza.lock.activity.NotifyActivity;
import com.telteza.lock.activity.OrderActivity;
import com.telteza.lock.activity.SettingsActivity;
import com.telteza.lock.activity.SupportActivity;
import com.telteza.lock.activity.UserInfoActivity;
import com.telteza.lock.event.LoginEvent;
import com.telteza.lock.model.User;
import com.telteza.lock.utils.DBManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import lockserver.LockServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 47 to 54: the Mine tab, the profile and its changes, the phone and password changes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The one user row the app keeps in its local database, compared here with the server and with
     * App.currentUser.
     */
    private static User stored() {
        return DBManager.getHelper(App.appContext).queryUser();
    }

    /**
     * The demo account is always the first user in the server's data.
     */
    private static LockServer.User demo(LockServer server) {
        return server.data().users.get(0);
    }

    @Test
    public void mineTabHeaderAndShortcutsForGuestAndUser() {
        TestServer.start();
        MainActivity main = mineTab();
        // These are the guest header texts before any login.
        assertEquals("点击登录", text(main, R.id.username));
        assertEquals("登录体验更多服务", text(main, R.id.city));
        // view, screen, "index" extra (-1: none), gated
        Object[][] shortcuts = {
                {R.id.login_layout, UserInfoActivity.class, -1, true},
                {R.id.my_order_relative_layout, OrderActivity.class, 4, true},
                {R.id.icon_payment_layout, OrderActivity.class, 0, true},
                {R.id.icon_service_layout, OrderActivity.class, 1, true},
                {R.id.icon_confirm_layout, OrderActivity.class, 2, true},
                {R.id.icon_evaluate_layout, OrderActivity.class, 3, true},
                {R.id.collection_relativelayout, CollectionActivity.class, -1, true},
                {R.id.history_relativelayout, MyStepsActivity.class, -1, true},
                {R.id.my_evaluate_layout, MyEvaluateActivity.class, -1, true},
                {R.id.address_manage_layout, AddressManageActivty.class, -1, true},
                {R.id.my_message_image_btn, NotifyActivity.class, -1, true},
                {R.id.coupon_relativelayout, CouponActivity.class, -1, false},
                {R.id.my_settings_image_btn, SettingsActivity.class, -1, false},
                {R.id.support_btn, SupportActivity.class, -1, false}};
        // Runs the whole shortcut table twice, first as a guest and then after loginDemo. As a
        // guest, every gated shortcut must open EasyLoginActivity with no index extra, while
        // ungated ones open their own screen. Once logged in, all of them open their own screen
        // with the table's index. For example, the payment icon gives EasyLoginActivity and -1 as
        // a guest, and OrderActivity and 0 once logged in.
        for (boolean guest : new boolean[]{true, false}) {
            if (!guest) {
                TestSupport.loginDemo();
                // The LoginEvent is posted by hand so that the already-open Mine tab refreshes its
                // header for the new login.
                EventBus.getDefault().post(new LoginEvent(true));
                assertEquals("演示用户", text(main, R.id.username));
                assertEquals("武汉", text(main, R.id.city));
            }
            for (Object[] s : shortcuts) {
                click(main, (int) s[0]);
                // getNextStartedActivity removes the intent it returns, so each tap's check sees
                // only the screen that tap started.
                Intent next = shadowOf(main).getNextStartedActivity();
                boolean toLogin = guest && (boolean) s[3];
                assertEquals(((Class<?>) (toLogin ? EasyLoginActivity.class : s[1])).getName(), next.getComponent().getClassName());
                // -1 is the default when no "index" extra was put, which matches the table's -1
                // for screens that take none.
                assertEquals(toLogin ? -1 : (int) s[2], next.getIntExtra("index", -1));
            }
        }
    }

    @Test
    public void profileShowsTheUser() {
        TestServer.start();
        TestSupport.loginDemo();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("演示用户", text(info, R.id.nickname));
        // The birthday is shown as year-month-day, and the phone is masked as on the settings
        // screen.
        assertEquals("138****0000", text(info, R.id.user_phone_num));
        assertEquals("1990-05-01", text(info, R.id.user_birth));
    }

    @Test
    public void avatarFromCameraCroppedAndUploaded() throws IOException {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        // CAMERA is granted before the screen opens, so choosing to take a photo can start the
        // camera intent without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info, R.id.user_pic_layout);
        // Tapping the avatar row shows a popup, whose first child is the take-photo option.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick(); // 拍照
        TestSupport.idle();

        // The camera intent is only recorded and never run; its EXTRA_OUTPUT URI tells which file
        // the app will read back.
        IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the provider's name for a file there
        // Fills the file named by the URI's last path segment under external storage, as the
        // camera would have done.
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getLastPathSegment()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}); // the photo
        }
        // RESULT_OK for the camera makes the app start a crop activity next, with its own output
        // URI.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The cropped bytes go to the path the crop intent named.
        try (OutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5});
        }
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The upload is complete once the head picture is a server path containing "/files/"; the
        // server, current user and database must then hold the same value.
        idleUntil(() -> App.currentUser.getHeadPic().contains("/files/"));
        assertEquals(App.currentUser.getHeadPic(), demo(server).headPic);
        assertEquals(App.currentUser.getHeadPic(), stored().getHeadPic());
    }

    @Test
    public void birthdayFromThePicker() {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info, R.id.birth_layout);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's first child is the year picker, which opens at the stored year 1990.
        NumberPicker year = (NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0);
        assertEquals(1990, year.getValue());
        year.setValue(1992);
        // NumberPicker.setValue does not notify listeners, so the change listener is called by
        // hand with the old and new values, as a user's scroll would.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 1990, 1992);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the year changes: 1990-05-01 becomes 1992-05-01 once the server accepts it.
        idleUntil(() -> "1992-05-01".equals(text(info, R.id.user_birth)));

        assertEquals("1992-05-01", demo(server).birthday);
        assertEquals("1992-05-01", App.currentUser.getBirthday());
        assertEquals("1992-05-01", stored().getBirthday());
    }

    @Test
    public void nicknameChangedReachesProfileAndMineTab() throws Exception {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        MainActivity main = mineTab();
        click(main, R.id.login_layout);
        Intent toInfo = shadowOf(main).getNextStartedActivity();
        // The profile screen is built from the Mine tab's own intent and kept as a controller, so
        // that newIntent can be delivered to it later.
        ActivityController<UserInfoActivity> infoScreen = Robolectric.buildActivity(UserInfoActivity.class, toInfo).setup();
        click(infoScreen.get(), R.id.nickname_layout);
        ModifyNickNameActivity modify = opened(infoScreen.get(), ModifyNickNameActivity.class);
        assertEquals("演示用户", text(modify, R.id.nickname_input));

        // " 新 " is refused with the two-character minimum even though it is three characters long,
        // so the surrounding spaces are not counted; the toast is immediate because the check is
        // local.
        type(modify, R.id.nickname_input, " 新 ");
        click(modify, R.id.save);
        assertEquals("名称至少需要2个字", toast());
        type(modify, R.id.nickname_input, "新昵称");
        click(modify, R.id.save);
        // Success shows as the screen starting the profile again; peek leaves that intent queued
        // for the check below.
        idleUntil(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertEquals("新昵称", demo(server).nickName);
        assertEquals("新昵称", stored().getNickName());

        // The profile screen is singleTask: the intent goes back to the one already open.
        Intent back = shadowOf(modify).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // Delivering the intent to the existing controller plays out singleTask; both the profile
        // and the still-open Mine tab must then show the new name.
        infoScreen.newIntent(back);
        assertEquals("新昵称", text(infoScreen.get(), R.id.nickname));
        assertEquals("新昵称", text(main, R.id.username));
    }

    @Test
    public void changePhoneFromSettings() {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.change_phone_num_layout);
        CheckPhoneActivity check = opened(settings, CheckPhoneActivity.class);
        assertEquals("138****0000", text(check, R.id.current_phone_text));
        // With no code typed, the empty-code check is local and comes before any code is
        // requested.
        click(check, R.id.next_step_btn);
        assertEquals("验证码不能为空", toast());
        click(check, R.id.get_check_code);
        // The code goes to the current demo mobile, since this screen only verifies the number
        // already on the account.
        idleUntil(() -> server.lastCode(DEMO_MOBILE) != null);
        type(check, R.id.check_code, "0");
        click(check, R.id.next_step_btn);
        idleUntil(() -> "验证码错误".equals(toast()));
        type(check, R.id.check_code, server.lastCode(DEMO_MOBILE));
        click(check, R.id.next_step_btn);
        // Passing the check starts ModifyPhoneActivity; peek does not consume the intent.
        idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);

        ModifyPhoneActivity modify = opened(check, ModifyPhoneActivity.class);
        // A seven-digit number fails local validation; the full new number then gets its own code
        // from the server.
        type(modify, R.id.new_phone, "1390000");
        click(modify, R.id.get_check_code);
        assertEquals("手机号不合法", toast());
        type(modify, R.id.new_phone, "13900000001");
        click(modify, R.id.get_check_code);
        idleUntil(() -> server.lastCode("13900000001") != null);
        type(modify, R.id.check_code, server.lastCode("13900000001"));
        click(modify, R.id.new_phone_commit);
        idleUntil(modify::isFinishing);

        // All three copies and the settings label follow the change: 13900000001 is shown masked
        // as 139****0001.
        assertEquals("13900000001", demo(server).mobile);
        assertEquals("13900000001", App.currentUser.getMobile());
        assertEquals("13900000001", stored().getMobile());
        assertEquals("139****0001", text(settings, R.id.current_phone_num));
    }

    @Test
    public void changePasswordWithTheOldOne() {
        LockServer server = TestServer.start();
        TestSupport.loginDemo();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.change_pwd_layout);
        ModifyPwdActivity modify = opened(settings, ModifyPwdActivity.class);
        // The first attempt has a wrong current password and mismatched new ones. The mismatch is
        // caught first, on the client; the wrong old password is only reported by the server once
        // the confirmation matches.
        type(modify, R.id.current_pwd_input, "abc124");
        type(modify, R.id.new_pwd_input, "newpass1");
        type(modify, R.id.confirm_pwd_input, "newpass2");
        click(modify, R.id.new_phone_commit);
        assertEquals("两次密码输入不一致", toast());
        type(modify, R.id.confirm_pwd_input, "newpass1");
        click(modify, R.id.new_phone_commit);
        idleUntil(() -> "原密码错误".equals(toast()));
        // With the right current password, the change is saved and the screen closes.
        type(modify, R.id.current_pwd_input, "abc123");
        click(modify, R.id.new_phone_commit);
        idleUntil(modify::isFinishing);
        assertEquals("newpass1", demo(server).password);
    }
}
