/*
 * Phone-and-password login screen. The login button strips spaces from both inputs and hands them
 * to the presenter. The presenter reports back through the view callbacks for progress, messages
 * and success. On success the screen posts LoginEvent(true) on the default EventBus, opens
 * MainActivity and closes itself. The forgot-password link replaces this screen with
 * FindPasswordActivity.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.LoginEvent;
import com.telteza.lock.presenter.PasswordLoginPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IPasswordLoginView;

import org.greenrobot.eventbus.EventBus;

public class PasswordLoginActivity extends MVPBaseActivity<IPasswordLoginView, PasswordLoginPresenter> implements IPasswordLoginView {

    @BindView(R.id.user_password)
    EditText userPasswordEdit;

    @BindView(R.id.user_phone_num)
    EditText userPhoneNumEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_login;
    }

    /**
     * Nothing is set up here because the views come from the binding and the presenter from
     * createPresenter.
     */
    @Override
    public void initViews() {

    }

    @Override
    public PasswordLoginPresenter createPresenter() {
        return buildPresenter();
    }

    @OnClick({R.id.back_btn, R.id.password_login_btn, R.id.forget_password})
    public void click(View v) {
        // There is no default branch, so a click from any other id is ignored.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.password_login_btn:
                login();
                break;
            case R.id.forget_password:
                openFindPassword();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    public void login() {
        // replace removes every space, not only leading and trailing ones; for example "138 0013
        // 8000" becomes "13800138000". Tabs and other whitespace are left in place.
        String phone = userPhoneNumEdit.getText().toString().replace(" ", "");
        String password = userPasswordEdit.getText().toString().replace(" ", "");
        presenter.login(phone, password);
    }

    public void openFindPassword() {
        Intent intent = new Intent(this, FindPasswordActivity.class);
        startActivity(intent);
        // Finishing takes the login screen off the back stack while the password-recovery screen
        // is shown.
        finish();
    }

    public PasswordLoginPresenter buildPresenter() {
        return new PasswordLoginPresenter(this);
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoginSuccess() {
        // The event is posted before navigating, so its subscribers learn of the login even though
        // this screen finishes right after.
        EventBus.getDefault().post(new LoginEvent(true));
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

}
