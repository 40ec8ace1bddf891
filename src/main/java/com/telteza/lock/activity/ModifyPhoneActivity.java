/*
 * Changes the account's mobile number in two presenter round trips. The get-code button sends the
 * typed number to presenter.getCheckCode, and the presenter drives that button through
 * onCountdownStarted, updateCountdown and onCountdownFinished. The commit button sends the number
 * and the code to presenter.changePhone, and on success onPhoneModified saves the number locally
 * and tells other screens. Both requests overwrite the phone field, so the stored value is the
 * number read when commit was pressed.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.MobileModifyEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.ModifyPhonePresenter;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IModifyPhoneView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends
        MVPBaseActivity<IModifyPhoneView, ModifyPhonePresenter> implements IModifyPhoneView {

    @BindView(R.id.new_phone)
    TextView phoneText;

    @BindView(R.id.check_code)
    TextView codeText;

    @BindView(R.id.header_title)
    TextView titleText;

    /**
     * Written by submitPhone and getCheckCode; onPhoneModified persists whatever it holds at that
     * moment.
     */
    private String phone;

    private String checkCode;

    @BindView(R.id.get_check_code)
    TextView getCheckCodeBtn;

    @Override
    protected ModifyPhonePresenter createPresenter() {
        return createPhonePresenter();
    }

    @OnClick({
            R.id.back_img_btn,
            R.id.new_phone_commit,
            R.id.get_check_code
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.new_phone_commit:
                submitPhone();
                break;
            case R.id.get_check_code:
                getCheckCode();
                break;
        }
    }

    private void submitPhone() {
        // Spaces are removed anywhere in the text, so "12 34" becomes "1234". No format check is
        // done here, and the presenter receives the result as is, even when it is empty.
        phone = phoneText.getText().toString().replace(" ", "");
        checkCode = codeText.getText().toString().replace(" ", "");
        presenter.changePhone(phone, checkCode);
    }

    private void getCheckCode() {
        phone = phoneText.getText().toString().replace(" ", "");
        presenter.getCheckCode(phone);
    }


    @Override
    protected void initViews() {
        titleText.setText(R.string.modify_phone);
    }

    protected ModifyPhonePresenter createPhonePresenter() {
        return new ModifyPhonePresenter(this);
    }


    @Override
    public void showMessage(String message) {
        // Uses the long toast duration, unlike the nickname and password screens.
        ToastUtils.showLongToast(message);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }


    @Override
    public void onCountdownStarted() {
        // Disabled once the SMS is sent; in this class only onCountdownFinished turns it back on.
        getCheckCodeBtn.setEnabled(false);
    }


    @Override
    public void updateCountdown(long time) {
        // Shows the given value followed by 秒, e.g. 59 gives "59秒".
        getCheckCodeBtn.setText(time + "秒");
    }


    @Override
    public void onCountdownFinished() {
        // Re-enabling the button and restoring its label together undo both onCountdownStarted and
        // the last text set by updateCountdown.
        getCheckCodeBtn.setEnabled(true);
        getCheckCodeBtn.setText(R.string.get_check_code);
    }


    @Override
    public void onPhoneModified() {
        // Stores the number under "mobile" and updates the current user, then posts
        // MobileModifyEvent (its subscribers read the new number) before closing.
        DBManager.getHelper(App.appContext).updateUserField("mobile", phone);
        App.currentUser.setMobile(phone);
        EventBus.getDefault().post(new MobileModifyEvent());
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
}
