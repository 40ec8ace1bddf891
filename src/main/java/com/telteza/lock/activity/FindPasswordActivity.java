/*
 * Password recovery screen. The user enters a phone number, requests a verification code, then
 * submits the number and code to log in before moving on to set a new password. Both actions read
 * the text boxes, strip spaces and pass the strings to FindPasswordPresenter. Results come back
 * through the IFindPasswordView callbacks below: countdown, login success, loading and messages.
 * The code button stays disabled from onCountdownStarted until onCountdownFinished.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.FindPasswordPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IFindPasswordView;

public class FindPasswordActivity extends MVPBaseActivity implements IFindPasswordView {

    @BindView(R.id.user_phone_num)
    EditText userPhoneNumEdit;
    @BindView(R.id.check_code)
    EditText checkCodeText;
    @BindView(R.id.get_check_code)
    TextView getCheckCodeBtn;

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.back_btn)
    public void back(View view) {
        finish();
    }

    /**
     * 获取验证码
     * 下一步
     *
     * @param view
     */
    @OnClick({R.id.get_check_code, R.id.next_step_btn})
    public void click(View view) {
        // Both ids share this handler; the code button and the next-step button are told apart by
        // view id.
        switch (view.getId()) {
            case R.id.get_check_code:
                getCheckCode();
                break;

            case R.id.next_step_btn:
                submit();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCheckCode() {
        // Spaces are removed before sending, so "12 34" becomes "1234". The cast on the next line
        // relies on createPresenter returning a FindPasswordPresenter.
        String phone = userPhoneNumEdit.getText().toString().replace(" ", "");
        ((FindPasswordPresenter) presenter).getCheckCode(phone);
    }

    /**
     * 下一步
     */
    public void submit() {
        // Both fields are read and stripped of spaces the same way as in getCheckCode before going
        // to the presenter.
        String phone = userPhoneNumEdit.getText().toString().replace(" ", "");
        String code = checkCodeText.getText().toString().replace(" ", "");
        ((FindPasswordPresenter) presenter).loginWithCode(phone, code);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected FindPasswordPresenter createPresenter() {
        return new FindPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onCountdownStarted() {
        // The button stays disabled while the countdown runs. In this class only
        // onCountdownFinished enables it again.
        getCheckCodeBtn.setEnabled(false);
    }

    @Override
    public void updateCountdown(long millisUntilFinished) {
        // The value is shown as passed with 秒 appended, so 59 is displayed as 59秒.
        getCheckCodeBtn.setText(millisUntilFinished + "秒");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enabling the button and restoring its original label undo both changes made during
        // the countdown.
        getCheckCodeBtn.setEnabled(true);
        getCheckCodeBtn.setText(R.string.get_check_code);
    }

    @Override
    public void onLoginSuccess() {
        // 重置密码
        startActivity(new Intent(this, SetNewPasswordActivity.class));
        // finish() removes this screen, so going back from the new-password screen does not return
        // here.
        finish();
    }

    @Override
    public void showLoading() {
        // The loading indicators delegate to the progress methods inherited from the base
        // activity.
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }
}
