/*
 * Screen that shows a header title and closes when its back button is pressed. Its layout, header
 * text and presenter come from the three overrides, and EventActivity_ViewBinding wires its view
 * field and click handler.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.EventPresenter;
import com.telteza.lock.view.IEventView;

public class EventActivity extends MVPBaseActivity implements IEventView {

    @BindView(R.id.header_title)
    TextView titleText;

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.back_img_btn)
    public void back(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected void initViews() {
        // titleText must already be bound by the view binding when this runs, or this call hits a
        // null reference.
        titleText.setText(R.string.activity);
    }

    @Override
    protected EventPresenter createPresenter() {
        return new EventPresenter(this);
    }

    @Override
    public void showMessage(String message) {

    }
}
