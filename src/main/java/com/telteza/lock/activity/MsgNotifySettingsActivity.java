/*
 * Shows the message-notification settings title and closes on the back button. No other control is
 * bound, and the presenter built by createMsgPresenter receives no calls here.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.MsgNotifySettingsPresenter;
import com.telteza.lock.view.IMsgNotifySettingsView;

/**
 * 信息通知设置页
 */
public class MsgNotifySettingsActivity extends
        MVPBaseActivity<IMsgNotifySettingsView, MsgNotifySettingsPresenter> implements IMsgNotifySettingsView {

    @BindView(R.id.header_title)
    TextView titleText;

    @Override
    protected MsgNotifySettingsPresenter createPresenter() {
        return createMsgPresenter();
    }

    @OnClick({R.id.back_img_btn})
    public void click(View v) {
        // Only the back button is registered for this handler, so the id check always matches when
        // the click comes through the binding.
        if (v.getId() == R.id.back_img_btn) {
            finish();

        }
    }


    @Override
    protected void initViews() {
        // The title comes from a string resource; the layout from getLayoutId supplies the rest of
        // the screen.
        titleText.setText(R.string.msg_notice_settings);
    }

    protected MsgNotifySettingsPresenter createMsgPresenter() {
        return new MsgNotifySettingsPresenter(this);
    }


    @Override
    public void showMessage(String message) {


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notify_settings;
    }

}
