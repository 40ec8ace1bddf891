/*
 * Cashier screen for paying a single order through Alipay. It reads the order id and total from
 * the launching intent, shows the total on the price label and on the confirm button, and tracks
 * whether the Alipay checkbox is ticked. Confirming asks the presenter for payment info; the
 * presenter then calls startAlipay, which hands a PayTask back to the presenter, and the outcome
 * arrives in onPayResult. Leaving through the header back button or the system back key asks for
 * confirmation and then opens this order's detail screen.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alipay.sdk.PayResult;
import com.alipay.sdk.app.PayTask;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.OrderCreateEvent;
import com.telteza.lock.event.OrderPayEvent;
import com.telteza.lock.presenter.PayCashierPresenter;
import com.telteza.lock.utils.FastClickUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IPayCashierView;
import com.telteza.lock.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class PayCashierActivity extends MVPBaseActivity<IPayCashierView, PayCashierPresenter> implements IPayCashierView {

    @BindView(R.id.total_price)
    TextView totalPriceText;

    @BindView(R.id.head_title)
    TextView titleText;

    @BindView(R.id.pay_confirm)
    Button payConfirmBtn;

    @BindView(R.id.pay_rest_time)
    TextView payRestTime;

    /**
     * Starts as true, so confirming works without touching the checkbox. Checked keeps it in step
     * with the box afterwards.
     */
    private boolean alipayChecked = true;
    /**
     * -1 marks a missing "userOrderId" extra, and the confirm button refuses to pay in that case.
     */
    private long orderId;
    /**
     * Defaults to 0.0 when the extra is absent, so both labels then show the formatted zero.
     */
    private double totalPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_cashier;
    }

    @Override
    protected void initViews() {
        titleText.setText("支付收银台");
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getLongExtra("userOrderId", -1);
            totalPrice = intent.getDoubleExtra("totalPrice", 0.0);
        }
        totalPriceText.setText(StringUtils.formatMoney(totalPrice));
        // The button label is the fixed prefix followed by the same formatted total that the price
        // label shows.
        payConfirmBtn.setText("确认支付" + StringUtils.formatMoney(totalPrice));
    }

    @Override
    protected PayCashierPresenter createPresenter() {
        return buildPresenter();
    }

    @OnCheckedChanged({R.id.alipay_check_box})
    public void Checked(CheckBox cb, boolean c) {
        alipayChecked = c;
    }

    @OnClick({R.id.back_img_btn, R.id.pay_confirm, R.id.close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_img_btn:
                // Only a confirmed choice acts: it dismisses the dialog, posts OrderCreateEvent,
                // opens this order's detail screen and finishes. A declined choice does nothing
                // here.
                final MyDialog dialog = new MyDialog(this, R.style.dialog, "还差一步了，确定要退出吗？15分钟内还可以从订单列表继续支付，否则将自动取消哦！", ((dialog1, confirm) -> {
                    if (confirm) {
                        dialog1.dismiss();
                        EventBus.getDefault().post(new OrderCreateEvent());
                        Intent intent = new Intent(this, OrderDetailActivity.class);
                        intent.putExtra("userOrderId", orderId);
                        startActivity(intent);
                        finish();
                    }
                }));
                dialog.setTitleText(StringUtils.getString(R.string.tips));
                dialog.show();
                break;
            case R.id.close:
                // Unlike the header back button, this path does not finish the cashier and opens
                // the 待付款 tab (index 0) of MainActivity.
                EventBus.getDefault().post(new OrderCreateEvent());
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.pay_confirm:
                // The checks run in order. An unticked Alipay box shows a message; after that, a
                // missing order id (-1) returns silently without a request.
                if (!alipayChecked) {
                    showMessage("请选择支付方式");
                    return;
                }
                if (orderId == -1) return;
                presenter.payOrder(orderId);
                break;
            default:
                break;
        }
    }

    protected PayCashierPresenter buildPresenter() {
        return new PayCashierPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Uses the same dialog as the header back button, but this path does not post
        // OrderCreateEvent. Since super is not called, the system back key never closes the screen
        // without the dialog.
        final MyDialog dialog = new MyDialog(this, R.style.dialog, "还差一步了，确定要退出吗？15分钟内还可以从订单列表继续支付，否则将自动取消哦！", ((dialog1, confirm) -> {
            if (confirm) {
                dialog1.dismiss();
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("userOrderId", orderId);
                startActivity(intent);
                finish();
            }
        }));
        dialog.setTitleText(StringUtils.getString(R.string.tips));
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void startAlipay(String info) {
        // Returns without starting a payment whenever FastClickUtils.isFastClick() reports true.
        if (FastClickUtils.isFastClick()) return;
        // The PayTask is bound to this activity and passed to the presenter together with the
        // order info, so the presenter runs the payment.
        PayTask payTask = new PayTask(this);
        presenter.payWithAlipay(payTask, info);
    }

    @Override
    public void onPayResult(PayResult payResult) {
        payResult.getResult();
        // Any status other than "9000" leaves the screen unchanged and shows no message.
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showToast("支付成功");
            // Posted before navigating, so subscribers learn of the payment before this screen
            // finishes.
            EventBus.getDefault().post(new OrderPayEvent());
            Intent intent = new Intent(this, MainActivity.class);
            // The paid order waits for service: MainActivity opens the 待服务 tab (index 1).
            intent.putExtra("index", 1);
            startActivity(intent);
            finish();
        }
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
