/*
 * Confirms the signed-in user's phone number with an SMS code before the user moves on to change
 * the number. Clicks on the get-code and next-step views reach click, which calls the presenter
 * with App.currentUser's mobile. The presenter is cast to CheckPhonePresenter, the type
 * createPresenter returns. The presenter answers through the ICheckPhoneView callbacks, which
 * drive the countdown on the get-code label, toasts and the loading dialog. On success it opens
 * ModifyPhoneActivity, and on an authorization error it forces a logout.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.CheckPhonePresenter;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ICheckPhoneView;

public class CheckPhoneActivity extends MVPBaseActivity implements ICheckPhoneView {

    @BindView(R.id.check_code)
    EditText checkCodeEdit;

    @BindView(R.id.header_title)
    TextView titleText;

    @BindView(R.id.current_phone_text)
    TextView currentPhontText;

    @BindView(R.id.get_check_code)
    TextView getCodeText;

    @Override
    protected BasePresenter createPresenter() {
        // createCheckPhonePresenter is protected, so a subclass can override it to supply a
        // different presenter.
        return createCheckPhonePresenter();
    }

    @OnClick(R.id.back_img_btn)
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.get_check_code, R.id.next_step_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.get_check_code:
                getCheckCode();
                break;
            case R.id.next_step_btn:
                submitCheckCode();
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getCheckCode() {
        ((CheckPhonePresenter) presenter).getCheckCode(App.currentUser.getMobile());
    }

    /**
     * 提交短信验证码
     */
    private void submitCheckCode() {
        // Spaces are removed from anywhere in the input, so "12 34" is sent as "1234".
        String checkCode = checkCodeEdit.getText().toString().replace(" ", "");
        ((CheckPhonePresenter) presenter).checkPhone(App.currentUser.getMobile(), checkCode);
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.check_phone);

        // The masked number is shown only when an authorization string is stored; otherwise the
        // label keeps the text from the layout.
        if (SpUtils.getString("authorization") != null) {
            String mobile = App.currentUser.getMobile();
            currentPhontText.setText(InputUtils.maskMobile(mobile));
        }
    }

    protected CheckPhonePresenter createCheckPhonePresenter() {
        return new CheckPhonePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_phone;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onCountdownStarted() {
        // Disabled while the countdown runs. onCountdownFinished is what enables it again and
        // restores the label.
        getCodeText.setEnabled(false);
    }

    @Override
    public void updateCountdown(long count) {
        // The label shows the remaining count followed by the seconds character, e.g. a count of
        // 59 gives "59秒".
        getCodeText.setText(count + "秒");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enabling and resetting the label here undoes both changes made during the countdown.
        getCodeText.setEnabled(true);
        getCodeText.setText("获取验证码");
    }

    @Override
    public void onPhoneChecked() {
        startActivity(new Intent(this, ModifyPhoneActivity.class));
    }

    @Override
    public void onAuthorError() {
        // Authorization failures end the session through the base class's forceLogout instead of
        // showing a message.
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
}
