/*
 * Lets the user pick one cancellation reason for an order and submit it. Reasons come from the
 * reason_list string array; tapping a row marks it and stores its 1-based number, and the commit
 * button sends that number to the presenter with the order id from the "userOrderId" extra. On
 * success it posts an OrderCancelEvent on the default EventBus, opens MainActivity with index 4
 * and closes itself; an authorization error forces a logout.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.ActionItemAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.OrderCancelEvent;
import com.telteza.lock.presenter.CancelOrderReasonPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ICancelOrderReasonView;
import android.support.v7.widget.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderReasonActivity extends MVPBaseActivity<ICancelOrderReasonView, CancelOrderReasonPresenter> implements ICancelOrderReasonView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.cancel_reason_list)
    RecyclerView mCancelResonRecyclerView;
    /**
     * 0 means nothing is picked; otherwise the row's list position plus one, e.g. the third row
     * gives 3.
     */
    private byte selectedReason = 0;
    /**
     * Stays -1 when the intent lacks the extra, and commit still sends that value.
     */
    private long userOrderId = -1L;

    @OnClick(R.id.back_img_btn)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.commit)
    public void click(View view){
        switch (view.getId()) {
            case R.id.commit:
                // Blocks submission until a row is chosen, since a picked row never gives 0.
                if (selectedReason == 0) {
                    ToastUtils.showToast("请选择一项取消原因");
                    return;
                }
                presenter.cancelOrder(userOrderId, selectedReason);
                break;
        }
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.cancel_reason);
        mCancelResonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCancelResonRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        String[] stringArray = getResources().getStringArray(R.array.reason_list);
        final ActionItemAdapter adapter = new ActionItemAdapter(stringArray);
        mCancelResonRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListenet(new ActionItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                adapter.setSelectedIndex(position);
                // The cast to byte holds the value exactly for positions up to 126.
                selectedReason = (byte) (position + 1);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            userOrderId = intent.getLongExtra("userOrderId", -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order_reason;
    }

    @Override
    protected CancelOrderReasonPresenter createPresenter() {
        return new CancelOrderReasonPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onCancelSuccess() {
        ToastUtils.showToast("订单取消成功");
        // Posting the event lets registered EventBus subscribers react to the cancellation;
        // MainActivity gets 4 under the "index" key.
        EventBus.getDefault().post(new OrderCancelEvent());
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("index", 4);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void onAuthorError() {
        forceLogout();
    }
}
