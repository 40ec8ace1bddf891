/*
 * Lets the user change their password. The commit button's click reads the current, new and
 * confirmation fields and passes all three to presenter.modifyPassword, which owns any comparison
 * or validation. The presenter answers through showMessage, through onPasswordModified, which
 * closes the screen, or through onAuthorError, which forces a logout.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.ModifyPwdPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IModifyPwdView;

/**
 * 修改密码页
 */
public class ModifyPwdActivity extends
        MVPBaseActivity<IModifyPwdView, ModifyPwdPresenter> implements IModifyPwdView {

    @BindView(R.id.header_title)
    TextView titleText;

    @BindView(R.id.current_pwd_input)
    EditText currentPwdText;

    @BindView(R.id.new_pwd_input)
    EditText newPwdText;

    @BindView(R.id.confirm_pwd_input)
    EditText confirmPwdText;

    @Override
    protected ModifyPwdPresenter createPresenter() {
        return createPwdPresenter();
    }

    @OnClick({
            R.id.back_img_btn,
            R.id.new_phone_commit
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.new_phone_commit:
                submitPassword();
                break;
        }
    }

    public void submitPassword() {
        // Every space is removed from each field, so "ab cd" is sent as "abcd".
        String oldPwd = currentPwdText.getText().toString().replace(" ", "");
        String newPwd = newPwdText.getText().toString().replace(" ", "");
        String confirmPwd = confirmPwdText.getText().toString().replace(" ", "");
        presenter.modifyPassword(oldPwd, newPwd, confirmPwd);
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.modify_pwd);
    }

    protected ModifyPwdPresenter createPwdPresenter() {
        return new ModifyPwdPresenter(this);
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onPasswordModified() {
        finish();
    }


    @Override
    public void onAuthorError() {
        // forceLogout comes from the base activity and runs when the presenter reports an
        // authorization failure.
        forceLogout();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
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
