/*
 * Shows one user order, loaded by the id passed in the launching intent, and turns the user's taps
 * into presenter calls. initViews asks the presenter to load the order. The presenter answers
 * through showOrderDetail, which fills the views, stores orderDetail, businessId and totalPrice,
 * and relabels the two option buttons according to the order status. optionClick picks its action
 * from the clicked button's visible text, so the labels set in showOrderDetail decide what a tap
 * does. The completion, deletion, cancellation and payment callbacks each post an EventBus event
 * and close the screen, while a fee addition goes on to request an Alipay order and start payment.
 */
package com.telteza.lock.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.PayResult;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.OrderCancelEvent;
import com.telteza.lock.event.OrderConfirmEvent;
import com.telteza.lock.event.OrderDelEvent;
import com.telteza.lock.event.OrderPayEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.OrderDetailPresenter;
import com.telteza.lock.response.FeeAdditionResponse;
import com.telteza.lock.response.UserOrderDetailResponse;
import com.telteza.lock.utils.CommonUtils;
import com.telteza.lock.utils.FastClickUtils;
import com.telteza.lock.utils.OrderStatusUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IOrderDetailView;
import com.telteza.lock.widget.CYTextView;
import com.telteza.lock.widget.FeeAdditionDialog;
import com.telteza.lock.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends MVPBaseActivity implements IOrderDetailView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.service_type_text)
    TextView serviceTypeText;
    @BindView(R.id.service_type_text_flag)
    TextView serviceTypeTextFlag;
    @BindView(R.id.fee_type)
    TextView feeType;
    @BindView(R.id.door_and_service_fee)
    TextView doorAndServiceFee;
    @BindView(R.id.service_time_text)
    TextView serviceTimeText;
    @BindView(R.id.service_address_text)
    CYTextView serviceAddressText;
    @BindView(R.id.contact_text)
    TextView contactText;
    @BindView(R.id.order_num_text)
    TextView orderNumText;
    @BindView(R.id.order_time_text)
    TextView orderTimeText;
    @BindView(R.id.order_total_price)
    TextView orderTotalPriceText;
    @BindView(R.id.should_pay_price)
    TextView shouldPayPriceText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.option_1)
    TextView option_1;
    @BindView(R.id.option_2)
    TextView option_2;
    @BindView(R.id.icon_lock)
    ImageView iconLock;
    @BindView(R.id.pay_money_text)
    TextView payMoneyText;
    @BindView(R.id.store_introduce)
    TextView itemTitle;
    @BindView(R.id.price)
    TextView priceText;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.order_tip)
    TextView orderTip;
    @BindView(R.id.order_status_desc)
    TextView orderStatusDesc;
    @BindView(R.id.addition_service_fee)
    TextView additionServiceFeeText;
    /**
     * Indexed by the order's cancel-reason code minus one when the order is in status 5.
     */
    @BindArray(R.array.cancel_reason)
    String[] cancelReason;
    /**
     * Copied from the loaded order and handed to the cashier screen when the user taps to_pay.
     */
    private double totalPrice;
    /**
     * Set by showOrderDetail and sent to the store page; it stays 0 until an order has been shown.
     */
    private long businessId;
    /**
     * Read from the intent in initViews, with -1 when the extra is missing; every presenter call
     * and forwarded intent uses it.
     */
    private long userOrderId;
    /**
     * Kept as a field so the confirm dialog's callback dials the number that was last shown.
     */
    private String phoneNumber;
    /**
     * Kept so the cancel branch can read the status and order type of the last loaded order.
     */
    private UserOrderDetailResponse orderDetail;

    @Override
    protected BasePresenter createPresenter() {
        return createOrderDetailPresenter();
    }

    /**
     * The contact button and both option buttons all arrive here, and the action comes from the
     * button's text, not its id. The contact button therefore has to display the contact_seller
     * string to reach its branch.
     */
    @OnClick({R.id.contact_seller, R.id.option_1, R.id.option_2})
    public void optionClick(TextView view) {
        handleOptionAction(view.getText().toString());
    }

    /**
     * Compares the text with string resources in turn, and text that matches none of them does
     * nothing. For example, in status 2 option_1 reads to_pay, so the cashier screen opens with
     * userOrderId and totalPrice.
     */
    private void handleOptionAction(String action) {
        if (action.equals(StringUtils.getString(R.string.confirm_finish))) {
            // completeOrder runs only after the user confirms, and its result comes back through
            // onOrderCompleted.
            MyDialog dialog = new MyDialog(this, R.style.dialog, "确认完成后，卖家将收到您的货款，确认服务完成了吗？", (dialog1, confirm) -> {
                if (confirm) {
                    dialog1.dismiss();
                    ((OrderDetailPresenter) presenter).completeOrder(userOrderId);
                }
            });
            dialog.setTitleText(StringUtils.getString(R.string.tips)).show();
        } else if (action.equals(StringUtils.getString(R.string.contact_seller))) {
            ((OrderDetailPresenter) presenter).loadBusinessMobile(userOrderId);
        } else if (action.equals(StringUtils.getString(R.string.to_pay))) {
            Intent intent = new Intent(this, PayCashierActivity.class);
            intent.putExtra("userOrderId", userOrderId);
            intent.putExtra("totalPrice", totalPrice);
            startActivity(intent);
            // Finishing removes this detail screen from the back stack once the cashier opens.
            finish();
        } else if (action.equals(StringUtils.getString(R.string.order_delete))) {
            MyDialog dialog = new MyDialog(this, R.style.dialog, StringUtils.getString(R.string.confirm_delete_order), (dialog1, confirm) -> {
                if (confirm) {
                    dialog1.dismiss();
                    ((OrderDetailPresenter) presenter).deleteOrder(userOrderId);
                }
            });
            dialog.setTitleText(StringUtils.getString(R.string.tips)).show();
        } else if (action.equals(StringUtils.getString(R.string.cancel_order))) {
            // Status 1 asks for confirmation and cancels directly, while status 2 sends the user
            // to pick a reason. Any other status makes the button do nothing.
            switch (orderDetail.getList().getStatus()) {
                case 1:
                    // An orderType of -1 is the on-site service case, as serviceTypeText also
                    // shows. Those users are warned that the visit fee is kept, and all other
                    // order types are told they get a full refund.
                    String cancelTip = orderDetail.getList().getOrderType() == -1
                            ? "上门服务取消订单将会扣除上门费，您确定要取消吗？"
                            : "到店服务取消订单全额退款，您确定要取消吗？";
                    MyDialog dialog = new MyDialog(this, R.style.dialog, cancelTip, (dialog1, confirm) -> {
                        if (confirm) {
                            ((OrderDetailPresenter) presenter).cancelOrder(userOrderId);
                            dialog1.dismiss();
                        }
                    });
                    dialog.setTitleText(StringUtils.getString(R.string.tips)).show();
                    break;
                case 2:
                    // The reason screen does the cancellation itself, so this screen only forwards
                    // the id and closes.
                    Intent intent = new Intent(this, CancelOrderReasonActivity.class);
                    intent.putExtra("userOrderId", userOrderId);
                    startActivity(intent);
                    finish();
                    break;
            }
        } else if (action.equals(StringUtils.getString(R.string.to_evaluate))) {
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("userOrderId", userOrderId);
            startActivity(intent);
            finish();
        } else if (action.equals(StringUtils.getString(R.string.service_addition))) {
            //服务追加
            FeeAdditionDialog dialog = new FeeAdditionDialog(this, R.style.dialog, (dialog1, type, addFee) -> {
                ((OrderDetailPresenter) presenter).addFee(userOrderId, type, addFee);
                // The dialog returns the chosen type and amount. The presenter's addFee reply
                // arrives in showFeeAddition, which starts the Alipay flow.
                dialog1.dismiss();
            });
            dialog.show();
        }
    }

    @OnClick({R.id.back_img_btn, R.id.store_info_layout})
    public void click(View view) {
        // The store entry relies on businessId from the last showOrderDetail.
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.store_info_layout:
                Intent intent = new Intent(this, StoreHomeDetailActivity.class);
                intent.putExtra("businessId", businessId);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    @Override
    protected void initViews() {
        titleText.setText(R.string.order_detail);
        Intent intent = getIntent();
        if (intent != null) {
            // With no id in the intent, no load is requested and the views keep their layout
            // defaults.
            userOrderId = intent.getLongExtra("userOrderId", -1);
            if (userOrderId != -1) {
                ((OrderDetailPresenter) presenter).loadOrderDetail(userOrderId);
            }
        }
        // The order tip is hidden on every entry, whether or not an order loads.
        orderTip.setVisibility(View.GONE);
    }


    /**
     * createPresenter returns this presenter, and because the method is protected a subclass can
     * override it to supply another one.
     */
    protected OrderDetailPresenter createOrderDetailPresenter() {
        return new OrderDetailPresenter(this);
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showOrderDetail(UserOrderDetailResponse response) {
        // Stored before anything else so that later option taps read this response.
        this.orderDetail = response;
        String typeText = "";
        String feeTypeText = "";
        String feeText = "";
        // The fee header depends on orderType first and then on serviceType. For on-site orders
        // the numbers are joined as the getters return them, so 20, 50 and 30 give "¥20+50+30".
        // In-store orders pass the numbers through StringUtils.formatMoney. A serviceType other
        // than 1, 2 or -1 leaves all three texts empty.
        byte orderType = response.getList().getOrderType();
        byte serviceType = response.getList().getServiceType();
        // other service types leave the fee texts empty
        if (orderType == -1) {
            switch (serviceType) {
                case 1:
                    feeText = "¥" + response.getList().getDoorFee() + "+" + response.getList().getTotalServicePrice() + "+"
                            + response.getList().getTotalProductPrice();
                    feeTypeText = "上门费+服务费+产品费";
                    typeText = "上门费+服务费+产品费";
                    break;
                case -1:
                case 2:
                    feeText = "¥" + response.getList().getDoorFee() + "+" + response.getList().getTotalServicePrice();
                    feeTypeText = "上门费+服务费";
                    typeText = "上门费+服务费";
                    break;
            }
        } else {
            //到店费用
            switch (serviceType) {
                case 1:
                    feeText = "¥" + StringUtils.formatMoney(response.getList().getTotalServicePrice()) + "+" + StringUtils.formatMoney(response.getList().getTotalProductPrice());
                    feeTypeText = "服务费+产品费";
                    typeText = "上门费+服务费+产品费";
                    break;
                case -1:
                case 2:
                    feeText = "¥" + StringUtils.formatMoney(response.getList().getTotalServicePrice());
                    feeTypeText = "服务费";
                    typeText = "上门费+服务费";
                    break;
            }
        }
        serviceTypeTextFlag.setText(typeText);
        feeType.setText(feeTypeText);
        doorAndServiceFee.setText(feeText);
        //处理额外产生的服务费
        int size = 0;
        // A null list counts as zero additions, and size later decides which status-1 buttons
        // appear.
        if (response.getList().getAddPriceList() == null) {
            size = 0;
        } else {
            size = response.getList().getAddPriceList().size();
        }
        double addFee = 0.0D;
        // Adds up every added price. Two entries, 10 and 5, give addFee 15 and "共追加2次" in the
        // label.
        for (int i = 0; i < size; i++) {
            addFee += response.getList().getAddPriceList().get(i);
        }
        additionServiceFeeText.setText(StringUtils.formatMoney(addFee) + "(共追加" + size + "次)");
        businessId = response.getList().getBusinessId();
        // The shared App.requestOptions apply to the store image.
        Glide.with(this).load(response.getList().getPic()).apply(App.requestOptions).into(iconLock);
        priceText.setText("¥" + response.getList().getItemMinPrice() + "-" + response.getList().getItemMaxPrice());
        orderNum.setText("x" + response.getList().getItemNum());
        storeName.setText(response.getList().getBusinessName());
        // Saved for the to_pay branch, which sends it to the cashier.
        totalPrice = response.getList().getTotalPrice();
        serviceTypeText.setText(orderType == -1 ? "上门服务" : "到店服务");
        itemTitle.setText(response.getList().getItemTitle());
        serviceTimeText.setText(response.getList().getOpenTime());
        serviceAddressText.setAutoSplitText(response.getList().getAddress());
        contactText.setText(response.getList().getNickName() + "  " + response.getList().getMobile());
        orderNumText.setText(response.getList().getOrderCode());
        orderTimeText.setText(response.getList().getCreated());
        // The total and the amount due both show the same total price.
        orderTotalPriceText.setText(StringUtils.formatMoney(response.getList().getTotalPrice()));
        shouldPayPriceText.setText(StringUtils.formatMoney(response.getList().getTotalPrice()));
        byte status = response.getList().getStatus();
        orderStatusText.setText(OrderStatusUtils.getStatusText(status));
        // Each status sets the payment label and fills the option buttons. A button that a case
        // leaves untouched keeps its layout state or whatever an earlier call set. Statuses 4 and
        // 6, for example, never touch option_2.
        switch (status) {
            case -1:
                payMoneyText.setText(R.string.has_pay);
                option_1.setText(StringUtils.getString(R.string.confirm_finish));
                option_1.setVisibility(View.VISIBLE);
                orderStatusDesc.setText("服务完成后，7天内未确认系统将自动确认");
                orderStatusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_money, 0, 0, 0);
                break;
            case 2:
                orderStatusDesc.setText("请在下单后15分钟内完成支付，超时将取消订单");
                payMoneyText.setText("需付款");
                option_1.setText(StringUtils.getString(R.string.to_pay));
                option_1.setVisibility(View.VISIBLE);
                option_2.setText(StringUtils.getString(R.string.cancel_order));
                option_2.setVisibility(View.VISIBLE);
                orderStatusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_money, 0, 0, 0);
                break;
            case 1:
                payMoneyText.setText(R.string.has_pay);
                orderStatusDesc.setText("您已支付成功，请耐心等待师傅上门服务");
                // With three or more additions option_1 is hidden. With at least one addition the
                // cancel button is hidden, so two additions leave the add-fee button shown and
                // cancel hidden.
                if (size >= 3) {
                    option_1.setVisibility(View.GONE);
                } else {
                    option_1.setVisibility(View.VISIBLE);
                    option_1.setText(StringUtils.getString(R.string.service_addition));
                }
                if (size >= 1) {
                    option_2.setVisibility(View.GONE);
                } else {
                    option_2.setText(StringUtils.getString(R.string.cancel_order));
                    option_2.setVisibility(View.VISIBLE);
                }
                orderStatusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_money, 0, 0, 0);
                break;
            case 3:
                orderStatusDesc.setText("您的订单已服务完成，请对我们的服务做出评价");
                payMoneyText.setText(R.string.has_pay);
                option_1.setText(StringUtils.getString(R.string.to_evaluate));
                option_1.setVisibility(View.VISIBLE);
                option_2.setText(StringUtils.getString(R.string.order_delete));
                option_2.setVisibility(View.VISIBLE);
                orderStatusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_money, 0, 0, 0);
                break;
            case 4:
            case 6:
                orderStatusDesc.setText("您的订单已评价完成，感谢您的评价");
                payMoneyText.setText(R.string.has_pay);
                option_1.setText(StringUtils.getString(R.string.order_delete));
                option_1.setVisibility(View.VISIBLE);
                break;
            case 5:
                // A cancelled order without a pay time still reads as needing payment.
                if(TextUtils.isEmpty(response.getList().getPayTime())){
                    payMoneyText.setText("需付款");
                }else{
                    payMoneyText.setText(R.string.has_pay);
                }
                byte cancelReasonIndex = response.getList().getCancelReason();
                // The cancel-reason code is 1-based, so code 1 shows cancelReason[0].
                orderStatusDesc.setText(cancelReason[cancelReasonIndex - 1]);
                option_1.setText(StringUtils.getString(R.string.order_delete));
                option_1.setVisibility(View.VISIBLE);
                orderStatusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yes, 0, 0, 0);
                break;
        }
    }

    @Override
    public void onOrderCompleted() {
        // Tells EventBus subscribers that the order was confirmed before the finish screen opens
        // with the same id.
        EventBus.getDefault().post(new OrderConfirmEvent());
        Intent intent = new Intent(this, OrderFinishActivity.class);
        intent.putExtra("userOrderId", userOrderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onOrderDeleted() {
        // Posts the deletion event and then closes the screen.
        EventBus.getDefault().post(new OrderDelEvent());
        finish();
    }

    @Override
    public void showBusinessMobile(String phone) {
        this.phoneNumber = phone;
        // Dials only after the user confirms the number shown in the dialog.
        MyDialog dialog = new MyDialog(this, R.style.dialog, "确认联系商家(" + phoneNumber + ")", (dialog1, confirm) -> {
            if (confirm) {
                dialog1.dismiss();
                callPhone(phoneNumber);
            }
        });
        dialog.setTitleText(StringUtils.getString(R.string.tips)).show();
    }

    @Override
    public void onOrderCancelled() {
        // Posts the cancellation event and then closes the screen.
        EventBus.getDefault().post(new OrderCancelEvent());
        finish();
    }


    /**
     * The response only supplies the order id used to request the Alipay payment string. The
     * presenter then calls startAlipay.
     */
    @Override
    public void showFeeAddition(FeeAdditionResponse response) {
        ((OrderDetailPresenter) presenter).requestAlipayFeeOrder(response.getUserOrderId());
    }


    @Override
    public void startAlipay(String orderInfo) {
        // Returns without starting a payment when FastClickUtils reports a repeat call within its
        // interval.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The PayTask is bound to this activity, and the presenter runs the payment with the order
        // string.
        PayTask alipay = new PayTask(this);
        ((OrderDetailPresenter) presenter).pay(alipay, orderInfo);
    }

    @Override
    public void onPayResult(PayResult payResult) {
        // payResult is not read, so any result posts OrderPayEvent and closes the screen.
        EventBus.getDefault().post(new OrderPayEvent());
        finish();
    }

    private void callPhone(String telPhone) {
        // Below Android M, permissions are granted at install time, so the call starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            CommonUtils.callPhone(this, telPhone);
        } else {
            // From M onward, CALL_PHONE is requested through the reactive permissions helper. A
            // denial opens a dialog that leads to the app's system settings page.
            permissions.request(new String[]{Manifest.permission.CALL_PHONE}).subscribe(granted -> {
                if (granted) {
                    CommonUtils.callPhone(this, telPhone);
                } else {
                    MyDialog dialog = new MyDialog(this, R.style.dialog, StringUtils.getString(R.string.call_phone_permission_forbide), (dialog1, confirm) -> {
                        if (confirm) {
                            dialog1.dismiss();
                            CommonUtils.openAppSettings(this);
                        }
                    });
                    dialog.setTitleText(StringUtils.getString(R.string.tips)).show();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // Loading state maps directly onto the base activity's progress indicator.
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void onAuthorError() {
        // An authorization error ends the session through the base activity's forced logout.
        forceLogout();
    }
}
