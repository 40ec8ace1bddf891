/*
 * Edits the current user's nickname. initViews fills the input from the launching intent's
 * "nickname" extra, the clear and save buttons route through click, and saveNickName checks the
 * text before asking the presenter to update it. On success the presenter's onNickNameSaved
 * callback copies the same value into App.currentUser and the local database, then opens
 * UserInfoActivity. The nickName field carries the checked value between those two steps.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.ModifyNickNamePresenter;
import com.telteza.lock.utils.CommonUtils;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IModifyNickNameView;

/**
 * 修改昵称
 */
public class ModifyNickNameActivity extends
        MVPBaseActivity<IModifyNickNameView, ModifyNickNamePresenter> implements DatePicker.OnDateChangedListener, IModifyNickNameView {

    @BindView(R.id.header_title)
    TextView titleText;

    @BindView(R.id.nickname_input)
    EditText nickNameText;

    /**
     * Set only by saveNickName, after spaces are removed and before the presenter call, so
     * onNickNameSaved stores exactly the value that was sent.
     */
    String nickName;

    @Override
    protected ModifyNickNamePresenter createPresenter() {
        return createNickNamePresenter();
    }


    public void clearNickName() {
        nickNameText.setText("");
    }

    @OnClick({
            R.id.back_img_btn,
            R.id.clear,
            R.id.save
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.clear:
                clearNickName();
                break;
            case R.id.save:
                saveNickName();
                break;
        }
    }

    public void del(View view) {}

    private void saveNickName() {
        // Every space is removed, not just the ends. " a b " becomes "ab", which has length 2 and
        // passes; "a " becomes "a" and is rejected with the name_invalid toast without the
        // presenter being called.
        nickName = nickNameText.getText().toString().replace(" ", "");
        if (CommonUtils.isEmpty(nickName) || nickName.length() < 2) {
            ToastUtils.showToast(getString(R.string.name_invalid));
            return;
        }
        presenter.updateNickName(nickName);
    }


    @Override
    protected void initViews() {
        titleText.setText(R.string.modify_nickname);
        Intent intent = getIntent();
        if (intent != null) {
            String nickNameExtra = intent.getStringExtra("nickname");
            nickNameText.setText(nickNameExtra);
        }

    }

    protected ModifyNickNamePresenter createNickNamePresenter() {
        return new ModifyNickNamePresenter(this);
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }


    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker reports the month zero-based, so the toast shows one less than the calendar
        // month.
        ToastUtils.showToast(year + "--" + monthOfYear + "--" + dayOfMonth);
    }


    @Override
    public void onNickNameSaved() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        // Memory and the database are written only here, after the presenter reports success, and
        // both get the same value that was sent.
        App.currentUser.setNickName(nickName);
        DBManager.getHelper(App.appContext).updateUserField("nickName", nickName);
        startActivity(intent);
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
