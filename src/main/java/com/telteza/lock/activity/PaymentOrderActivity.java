/*
 * Screen for arranging the order in which payment methods are charged. The names come from the
 * payment_order string array and are shown in a vertical list through a SwipeAdapter. An
 * ItemTouchHelper driven by PaymentItemTouchCallback is attached to that list, and a long press on
 * any row except the last starts a drag through that helper. The presenter is created, but nothing
 * here calls it.
 */
package com.telteza.lock.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.adapter.SwipeAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.callback.PaymentItemTouchCallback;
import com.telteza.lock.listener.OnRecyclerItemClickListener;
import com.telteza.lock.presenter.PaymentOrderPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IPaymentOrderView;

import java.util.Arrays;
import java.util.List;

public class PaymentOrderActivity extends MVPBaseActivity<IPaymentOrderView, PaymentOrderPresenter> implements IPaymentOrderView {

    @BindView(R.id.header_title)
    TextView titleText;

    @BindView(R.id.payment_order_rv)
    RecyclerView paymentRV;

    private SwipeAdapter swipeAdapter;
    /**
     * Arrays.asList gives a fixed-size list backed by the array. Reordering it has to swap or set
     * elements, because add and remove throw UnsupportedOperationException.
     */
    private List<String> paymentOrderNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_order;
    }

    @Override
    protected void initViews() {
        // The names are read through App.appContext rather than through this activity.
        paymentOrderNames = Arrays.asList(App.appContext.getResources().getStringArray(R.array.payment_order));
        titleText.setText("扣款顺序");
        paymentRV.setHasFixedSize(true);
        swipeAdapter = new SwipeAdapter(paymentOrderNames);
        paymentRV.setAdapter(swipeAdapter);
        paymentRV.setLayoutManager(new LinearLayoutManager(this));
        // The callback and the helper share swipeAdapter, so any move the callback performs acts
        // on the same list the RecyclerView displays.
        ItemTouchHelper.Callback callback = new PaymentItemTouchCallback(swipeAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(paymentRV);
        paymentRV.addOnItemTouchListener(new OnRecyclerItemClickListener(paymentRV) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // the last item stays fixed in place
                if (vh.getLayoutPosition() != paymentOrderNames.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }

        });
    }

    @Override
    protected PaymentOrderPresenter createPresenter() {
        return buildPresenter();
    }

    @OnClick({R.id.back_img_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            default:
                break;
        }
    }

    protected PaymentOrderPresenter buildPresenter() {
        return new PaymentOrderPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }
}
