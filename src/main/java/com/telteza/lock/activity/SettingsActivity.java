/*
 * Shows the settings screen: the masked phone number and the logout button reflect whether an
 * authorization value is stored, menu rows open other screens (or, for phone and password changes
 * without that value, the login screen), and a confirm dialog starts cache clearing. The activity
 * listens on the default EventBus between onStart and onDestroy and updates the phone row and
 * logout button on login, mobile-change and exit events. Logout goes through the presenter, and
 * both its success and failure callbacks run the same local teardown, which ends by opening the
 * login screen and closing this one.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.ExitEvent;
import com.telteza.lock.event.LoginEvent;
import com.telteza.lock.event.MobileModifyEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.SettingsPresenter;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISettingsView;
import com.telteza.lock.widget.MyDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends MVPBaseActivity implements ISettingsView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.current_phone_num)
    TextView currentPhoneNum;
    @BindView(R.id.cache_size_text)
    TextView cacheSizeText;
    @BindView(R.id.exit_login_btn)
    Button exitLoginBtn;


    @Override
    protected BasePresenter createPresenter() {
        return createSettingsPresenter();
    }

    /**
     * Only a logged-in event changes the screen; a false one leaves it as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.loggedIn) {
            // Reads the mobile from App.currentUser, so that object must already hold the new user
            // when this event arrives.
            String mobile = App.currentUser.getMobile();
            exitLoginBtn.setVisibility(View.VISIBLE);
            currentPhoneNum.setText(InputUtils.maskMobile(mobile));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMobileModifyEvent(MobileModifyEvent event) {
        String mobile = App.currentUser.getMobile();
        currentPhoneNum.setText(InputUtils.maskMobile(mobile));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        if (event.exit) {
            exitLoginBtn.setVisibility(View.GONE);
            currentPhoneNum.setText("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes to the front, and EventBus rejects a second
        // register of the same subscriber, so the check keeps repeated starts from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until onDestroy, so events posted while the screen is stopped but not
        // destroyed still reach it.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.back_img_btn)
    public void back() {
        finish();
    }

    @OnClick({R.id.exit_login_btn, R.id.change_phone_num_layout, R.id.change_pwd_layout, R.id.message_notify_layout,
            R.id.invite_friend_layout, R.id.clear_cache_layout, R.id.feedback_layout, R.id.about_us_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.change_phone_num_layout:// 修改手机号
                // Without a stored authorization value, phone and password changes send the user
                // to the login screen instead.
                if (SpUtils.getString("authorization") != null) {
                    openActivity(CheckPhoneActivity.class);
                } else {
                    openActivity(EasyLoginActivity.class);
                }
                break;
            case R.id.change_pwd_layout:// 修改密码
                if (SpUtils.getString("authorization") != null) {
                    openActivity(ModifyPwdActivity.class);
                } else {
                    openActivity(EasyLoginActivity.class);
                }
                break;
            case R.id.message_notify_layout:// 消息通知
                openActivity(MsgNotifySettingsActivity.class);
                break;
            case R.id.invite_friend_layout:// 邀请朋友
                openActivity(InviteActivity.class);
                break;
            case R.id.clear_cache_layout:// 清除缓存
                // The callback acts only on confirm, dismissing the dialog before asking the
                // presenter to clear the cache.
                MyDialog myDialog = new MyDialog(this, R.style.dialog, "是否需要清除系统缓存？", (dialog, confirm) -> {
                    if (confirm) {
                        dialog.dismiss();
                        ((SettingsPresenter) presenter).clearCache();
                    }
                });
                myDialog.setTitleText(StringUtils.getString(R.string.tips)).show();
                break;
            case R.id.feedback_layout:// 建议反馈
                openActivity(FeedBackActivity.class);
                break;
            case R.id.about_us_layout:// 关于我们
                openActivity(AboutUsActivity.class);
                break;
            case R.id.exit_login_btn:
                // Logout is asked of the presenter only when an authorization value is stored;
                // otherwise a toast says the user is not logged in.
                if (SpUtils.getString("authorization") != null) {
                    requestLogout();
                } else {
                    ToastUtils.showToast("未登录");
                }
                break;

            default:
                break;
        }
    }

    private void requestLogout() {
        ((SettingsPresenter) presenter).logout();
    }

    /**
     * Starts the given screen with no extras; this activity stays on the back stack.
     */
    private void openActivity(Class activityClass) {
        Intent openActivity = new Intent(this, activityClass);
        startActivity(openActivity);
    }

    @Override
    protected void initViews() {
        titleText.setText("设置");

        // A stored authorization value counts as logged in, so the masked mobile shows and the
        // logout button appears; otherwise the button is hidden.
        if (SpUtils.getString("authorization") != null) {
            String mobile = App.currentUser.getMobile();
            currentPhoneNum.setText(InputUtils.maskMobile(mobile));
            exitLoginBtn.setVisibility(View.VISIBLE);
        } else {
            exitLoginBtn.setVisibility(View.GONE);
        }

        // 记录所有的缓存文件大小
        File file = new File(getCacheDir().getPath());
        ((SettingsPresenter) presenter).readCacheFile(file);
    }

    protected SettingsPresenter createSettingsPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoggedOut() {
        // The server has ended the session; the local state goes too.
        performLogout();
    }

    /**
     * Push is stopped and the token, the stored user and the in-memory user are all cleared before
     * ExitEvent is posted, so subscribers already see a logged-out state. This activity is still
     * registered at this point, so its own onExitEvent also hides the logout button and blanks the
     * phone row.
     */
    private void performLogout() {
        // 暂停极光推送
        JPushInterface.stopPush(App.appContext);
        SpUtils.remove("authorization");
        DBManager.getHelper(App.appContext).deleteUser();
        App.currentUser.clear();
        EventBus.getDefault().post(new ExitEvent(true));

        openActivity(EasyLoginActivity.class);
        finish();
    }

    @Override
    public void onLogoutFailed(String message) {
        ToastUtils.showToast(message);
        // A failed logout shows its message and then logs out locally the same way a successful
        // one does.
        performLogout();
    }

    @Override
    public void showCacheSize(String cacheSize) {
        // Receives the size text the presenter works out from the cache directory passed to
        // readCacheFile in initViews.
        cacheSizeText.setText(cacheSize);
    }

    @Override
    public void onAuthorError() {
        forceLogout();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }
}
