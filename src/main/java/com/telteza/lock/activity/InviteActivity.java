/*
 * Invite screen showing a header title and a QR code image view. initViews sets the title, the
 * back button closes the screen, and messages appear as toasts. InviteActivity_ViewBinding binds
 * the views.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.InvitePresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IInviteView;

public class InviteActivity extends MVPBaseActivity implements IInviteView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.qrcode_img)
    ImageView qrCodeImg;


    @OnClick(R.id.back_img_btn)
    public void back(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.invite_friend);
    }

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    public void showMessage(String message) {
        // Any message passed to this view is shown as a toast through ToastUtils.
        ToastUtils.showToast(message);
    }
}
