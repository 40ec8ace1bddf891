/*
 * Lets the user enter a new password twice and hands both entries to the presenter's resetPassword
 * once all spaces are removed. On success the presenter calls onPasswordSet, which posts a
 * logged-in LoginEvent on the default EventBus and closes the screen; other outcomes come back as
 * a message, a loading state or an authorization error.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.LoginEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.SetNewPasswordPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISetNewPasswordView;

import org.greenrobot.eventbus.EventBus;

public class SetNewPasswordActivity extends MVPBaseActivity implements ISetNewPasswordView {

    @BindView(R.id.new_pwd)
    EditText newPwdEdit;
    @BindView(R.id.confirm_password)
    EditText confirmPwdEdit;

    @Override
    protected BasePresenter createPresenter() {
        return createSetNewPasswordPresenter();
    }

    @OnClick({R.id.commit, R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit:
                submitPassword();
                break;
        }
    }

    @Override
    protected void initViews() {
    }

    public void submitPassword() {
        // replace drops every space, not only leading and trailing ones: " ab c " becomes "abc".
        // Both fields are cleaned the same way, so the presenter receives the cleaned values.
        String password = newPwdEdit.getText().toString().replace(" ", "");
        String confirmPassword = confirmPwdEdit.getText().toString().replace(" ", "");
        ((SetNewPasswordPresenter) presenter).resetPassword(password, confirmPassword);
    }

    protected SetNewPasswordPresenter createSetNewPasswordPresenter() {
        return new SetNewPasswordPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onPasswordSet() {
        // Announces a logged-in state to every EventBus subscriber, then closes this screen.
        EventBus.getDefault().post(new LoginEvent(true));
        finish();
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
        return R.layout.activity_set_new_password;
    }
}
