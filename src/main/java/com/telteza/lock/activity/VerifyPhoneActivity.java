/*
 * Phone-verification screen that sets its title, closes on the back button and shows presenter
 * messages as toasts. The base class obtains the layout and presenter through getLayoutId and
 * createPresenter. createPresenter delegates to a protected factory, so a subclass can supply a
 * different VerifyPhonePresenter.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.VerifyPhonePresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IVerifyPhoneView;

public class VerifyPhoneActivity extends MVPBaseActivity implements IVerifyPhoneView {

    @BindView(R.id.current_phone_text)
    TextView currentPhoneText;

    @BindView(R.id.header_title)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createVerifyPhonePresenter();
    }

    @OnClick(R.id.back_img_btn)
    public void click(View view) {
        // The only id bound to this handler is the back button, so every click finishes the
        // screen.
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.verify_phone);
    }

    protected VerifyPhonePresenter createVerifyPhonePresenter() {
        return new VerifyPhonePresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

}
