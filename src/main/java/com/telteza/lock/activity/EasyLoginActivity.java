/*
 * Screen for signing in with a phone number and a check code: it reads the two fields, strips
 * spaces and hands them to EasyLoginPresenter, which drives the view back through the
 * IEasyLoginView callbacks. The countdown callbacks lock and relabel the get-code text, and a
 * successful login posts a LoginEvent before closing the screen.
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
import com.telteza.lock.event.LoginEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.EasyLoginPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IEasyLoginView;

import org.greenrobot.eventbus.EventBus;

//快速登录
public class EasyLoginActivity extends MVPBaseActivity implements IEasyLoginView {

	@BindView(R.id.user_phone_num)
	EditText userPhoneNumEdit;
	@BindView(R.id.check_code)
	EditText checkCodeEdit;
	@BindView(R.id.get_check_code)
	TextView getCodeText;

	@Override
	public int getLayoutId() {
		return R.layout.activity_easy_login;
	}

	@Override
	protected void initViews() {
	}

	/**
	 * One handler serves four views; each case is chosen by the clicked view's id, and an id not
	 * listed does nothing.
	 */
	@OnClick({ R.id.password_login, R.id.easy_login_btn, R.id.back_btn, R.id.protocal_text_02 })
    public void click(View view) {
	    switch (view.getId()){
            case R.id.password_login:
	            openPasswordLogin();
                break;
            case R.id.easy_login_btn:
	            login();
                break;
            case R.id.back_btn:
	            finish();
                break;
            case R.id.protocal_text_02:
	            startActivity(new Intent(this, UserAgreementActivity.class));
                break;
        }
    }

	public void getCheckCode(View view) {
		// replace removes only space characters, so "12 34" becomes "1234"; other whitespace is
		// kept.
		String phoneNum = userPhoneNumEdit.getText().toString().replace(" ", "");
		((EasyLoginPresenter) presenter).getCheckCode(phoneNum);
	}

	public void openPasswordLogin() {
		startActivity(new Intent(this, PasswordLoginActivity.class));
	}

	public void login() {
		String phoneNum = userPhoneNumEdit.getText().toString().replace(" ", "");
		String checkCode = checkCodeEdit.getText().toString().replace(" ", "");
		((EasyLoginPresenter) presenter).login(phoneNum, checkCode);
	}

	@Override
	public BasePresenter createPresenter() {
		return createEasyLoginPresenter();
	}

	public EasyLoginPresenter createEasyLoginPresenter() {
		return new EasyLoginPresenter(this);
	}

    @Override
    public void onCountdownStarted() {
        // Stays disabled until onCountdownFinished, so a new code cannot be requested while the
        // countdown runs.
        getCodeText.setEnabled(false);
    }

    @Override
    public void updateCountdown(long time) {
        // Shows the remaining time followed by the seconds unit, so 42 becomes "42秒".
        getCodeText.setText(time + "秒");
    }

    @Override
    public void onCountdownFinished() {
		getCodeText.setEnabled(true);
		getCodeText.setText(R.string.get_check_code);
    }

    @Override
    public void onLoginSuccess() {
        // Posted before finish so subscribers learn of the login even though this screen closes.
        EventBus.getDefault().post(new LoginEvent(true));
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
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
