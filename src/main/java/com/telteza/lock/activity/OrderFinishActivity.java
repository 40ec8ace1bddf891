/*
 * Shows the completion screen for a finished order. It reads the order id handed in by the caller
 * and forwards that id to either the evaluation screen or the order detail screen, closing itself
 * after either one opens. The presenter comes from an overridable factory, and any message it
 * reports is shown as a toast.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.OrderFinishPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IOrderFinishView;

public class OrderFinishActivity extends MVPBaseActivity<IOrderFinishView, OrderFinishPresenter> implements IOrderFinishView {
    /**
     * Taken from the "userOrderId" extra. It stays 0 when the extra is missing, and that 0 is then
     * forwarded unchanged to the next screen.
     */
    private long orderId;

    @BindView(R.id.header_title)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_finish;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.trade_success);
        Intent intent = getIntent();
        // When there is no intent, orderId keeps its default of 0.
        if (intent != null)
            orderId = intent.getLongExtra("userOrderId", 0L);
    }

    @Override
    protected OrderFinishPresenter createPresenter() {
        return buildPresenter();
    }

    @SuppressWarnings("unchecked")
    @OnClick({R.id.back_img_btn, R.id.to_evaluate, R.id.order_detail})
    public void click(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.to_evaluate:
                intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("userOrderId", orderId);
                startActivity(intent);
                // The screen finishes after starting the next one, so pressing back on the
                // evaluation screen does not return here.
                finish();
                break;
            case R.id.order_detail:
                intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("userOrderId", orderId);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * This is protected and separate from createPresenter, so a subclass can override it to supply
     * a different presenter.
     */
    protected OrderFinishPresenter buildPresenter() {
        return new OrderFinishPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

}
