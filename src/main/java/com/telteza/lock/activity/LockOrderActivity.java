/*
 * Drives an order-confirmation screen for a lock service item. initViews reads the item, quantity,
 * service type and order type from the launching Intent. The user then picks an address (returned
 * through onActivityResult with request code 10) and a service time from a picker. The chosen hour
 * selects a day or night unit price, and refreshPrices turns that into the fee breakdown and
 * total. Pay validates the form and sends a JSON order to the presenter, whose success callback
 * opens the cashier screen and closes this one.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.model.UserAddress;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.LockOrderPresenter;
import com.telteza.lock.response.CommodityDetailResponse;
import com.telteza.lock.response.CreateOrderResponse;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ILockOrderView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LockOrderActivity extends MVPBaseActivity implements ILockOrderView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.service_address_text)
    TextView serviceAddressText;
    @BindView(R.id.user_protocal_check)
    CheckBox protocalCheckBox;
    @BindView(R.id.service_time)
    TextView serviceTimeText;
    @BindView(R.id.price)
    TextView priceText;
    @BindView(R.id.store_introduce)
    TextView storeIntroduceText;
    @BindView(R.id.order_total_price)
    TextView orderTotalPriceText;
    @BindView(R.id.total_price)
    TextView totalPriceText;
    @BindView(R.id.icon_lock)
    ImageView itemIcon;
    @BindView(R.id.user_info)
    TextView userInfoText;
    @BindView(R.id.service_type)
    TextView serviceTypeText;
    @BindView(R.id.message)
    EditText userMessage;
    @BindView(R.id.count)
    TextView commodityCount;
    @BindView(R.id.type_flag_text)
    TextView typeFlagText;
    @BindView(R.id.lock_order_tip)
    TextView lockOrderTip;
    @BindView(R.id.fast_time_flag)
    TextView fastTimeFlagText;
    @BindView(R.id.fee_type)
    TextView feeType;
    @BindView(R.id.current_price)
    TextView currentPrice;
    private boolean addressSelected = false;
    private CommodityDetailResponse commodityDetail;
    /**
     * Quantity read from the Intent in initViews and changed only by the plus and minus buttons;
     * the minus branch stops it at 1.
     */
    private int commodityNum;
    /**
     * Stays null until a picker selection passes the 30-minute check, so the quantity buttons use
     * it to tell whether unitPrice has been set.
     */
    private String serviceTime;
    /**
     * Defaults to 0, so any price computed before a time is chosen leaves out the service fee.
     */
    private double unitPrice;
    private int serviceType;
    /**
     * Set only in onActivityResult; pay reads its area, address, mobile and real name directly.
     */
    private UserAddress serviceAddress;
    /**
     * Defaults to -1 when the Intent has no extra; refreshPrices and initViews treat -1 as on-site
     * service and every other value as in-store.
     */
    private byte orderType;
    /**
     * Recomputed by each refreshPrices call and shown on both total price views.
     */
    private double totalFee;

    /**
     * Rendered through Html.fromHtml in initViews, so the br and font tags become line breaks and
     * red text.
     */
    private String protocolText = "一、本订单全部费用需要在实际服务时与企业进行确认，为保障您的权益，所有费用通过开锁帮平台线上支付。<br><br>二、<font " +
            "color='#FF0000'>请仔细核对您填写的手机号码</font>，并保持电话畅通，商家会在服务开始前与此号码沟通服务具体事宜。<br><br>三、夜间服务时段为（19:00-7:00），服务费上调比例10%，法定节假日上调服务费比例20%。<br><br>四、发票由服务企业提供。";

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is kept as BasePresenter, so the pay branch casts it back to
        // LockOrderPresenter.
        return newPresenter();
    }

    @OnClick({R.id.back_img_btn, R.id.service_address_layout, R.id.service_time_layout, R.id.count_minus, R.id.count_plus, R.id.pay,
            R.id.user_protocal})
    public void click(View v) {
        // Every view bound to this handler by the binding class shares this one method, and the
        // view id chooses the branch.
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.count_minus:
                // Quantity changes are refused until a time is picked, because unitPrice is still
                // 0 before then.
                if (TextUtils.isEmpty(serviceTime)) {
                    ToastUtils.showToast("请先选择服务时间");
                    break;
                }
                if (commodityNum <= 1) {
                    ToastUtils.showToast("不能再少了，亲");
                    break;
                }
                // Pre-decrement updates the field before it is shown. Starting at 3 gives 2, and
                // at 1 the guard above stops it.
                commodityCount.setText(String.valueOf(--commodityNum));
                refreshPrices();
                break;
            case R.id.count_plus:
                if (TextUtils.isEmpty(serviceTime)) {
                    ToastUtils.showToast("请先选择服务时间");
                    break;
                }
                commodityCount.setText(String.valueOf(++commodityNum));
                refreshPrices();
                break;
            case R.id.pay:
                // Spaces are stripped only for the emptiness check; the text sent later comes from
                // serviceAddress.
                String address = serviceAddressText.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请选择服务地址");
                    break;
                }
                String time = serviceTimeText.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.showToast("请选择服务时间");
                    break;
                }
                if (!protocalCheckBox.isChecked()) {
                    ToastUtils.showToast("请先勾选开锁帮用户协议");
                    break;
                }
                JsonObject param = new JsonObject();
                // openTime is the displayed text unchanged, so it keeps the two spaces between
                // date and time from the picker's format.
                param.addProperty("openTime", serviceTimeText.getText().toString());
                // Area and address are joined with no separator, the same way the address line is
                // shown.
                param.addProperty("address", serviceAddress.getArea() + serviceAddress.getAddress());
                param.addProperty("itemId", commodityDetail.getList().getItemId());
                param.addProperty("itemNum", commodityNum);
                param.addProperty("orderType", orderType);
                param.addProperty("mobile", serviceAddress.getMobile());
                param.addProperty("nickname", serviceAddress.getRealname());
                // Every space is removed from the message, not just leading and trailing ones.
                param.addProperty("userMsg", userMessage.getText().toString().replace(" ", ""));
                ((LockOrderPresenter) presenter).createOrder(param);
                break;
            case R.id.service_address_layout:
                Intent intent = new Intent(this, AddressManageActivty.class);
                intent.putExtra("biz", "getAddress");
                // Request code 10 must match the check in onActivityResult, or the chosen address
                // is ignored.
                startActivityForResult(intent, 10);
                break;
            case R.id.service_time_layout:
                showTimePicker();
                break;
            case R.id.user_protocal:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
        }
    }

    private void showTimePicker() {
        // earliest allowed service time: 30 minutes from now
        final Calendar today = Calendar.getInstance();
        today.add(Calendar.MINUTE, 30);
        new TimePickerBuilder(this, (date, v) -> {
            // An earlier selection only shows a toast, leaving the previous serviceTime and prices
            // unchanged.
            if (date.before(today.getTime())) {
                ToastUtils.showToast("当前所选时间不合适，请重新选择后续时间");
            } else {
                // Two spaces separate date and time; the same string is shown and later sent as
                // openTime.
                serviceTime = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.CHINA).format(date);
                serviceTimeText.setText(serviceTime);
                fastTimeFlagText.setVisibility(View.VISIBLE);
                updateUnitPrice(date);
            }
        }).isDialog(true).setRangDate(Calendar.getInstance(), null).setType(new boolean[]{true, true, true, true, true, false}).build().show();
    }

    private void updateUnitPrice(Date date) {
        // getHours uses the device's default time zone. The day window is 7:00 up to but not
        // including 19:00, so 18:59 gets the day minimum and 19:00 or 6:30 gets the night maximum.
        int hour = date.getHours();
        if (hour >= 7 && hour < 19) {
            unitPrice = commodityDetail.getList().getDayMinPrice();
        } else {
            unitPrice = commodityDetail.getList().getNightMaxPrice();
        }
        refreshPrices();
    }

    /**
     * Called after each quantity change and each accepted time. It sets the fee label, the fee
     * formula and both total views from unitPrice, commodityNum and the item's door and product
     * fees.
     */
    public void refreshPrices() {
        String text = "";
        String priceFormula = "";
        if (orderType == -1) {//上门
            // On-site total is door fee plus (unit + product) times quantity. For example, door
            // 30, unit 50, product 20 and quantity 2 give 30 + 140 = 170.
            totalFee = commodityDetail.getList().getDoorFee() + (unitPrice + commodityDetail.getList().getProductPrice()) * commodityNum;
            // Only types 1 show the product fee in the formula text; totalFee includes it in every
            // case. Any other type leaves the label and formula as empty strings.
            switch (serviceType) {
                case 1:
                    text = "上门费+服务费+产品费";
                    priceFormula = "¥" + commodityDetail.getList().getDoorFee() + "+" + StringUtils.formatMoney(unitPrice * commodityNum) + "+" +
                            StringUtils.formatMoney(commodityDetail.getList().getProductPrice() * commodityNum);
                    break;
                case 2:
                    text = "上门费+服务费";
                    priceFormula = "¥" + commodityDetail.getList().getDoorFee() + "+" + StringUtils.formatMoney(unitPrice * commodityNum);
                    break;
                case -1://默认
                    text = "上门费+服务费";
                    priceFormula = "¥" + commodityDetail.getList().getDoorFee() + "+" + StringUtils.formatMoney(unitPrice * commodityNum);
                    break;
            }
        } else {//到店
            // In-store orders have no door fee. With unit 50, product 20 and quantity 2 the total
            // is 140.
            totalFee = (unitPrice + commodityDetail.getList().getProductPrice()) * commodityNum;
            switch (serviceType) {
                case 1:
                    text = "服务费+产品费";
                    priceFormula = StringUtils.formatMoney(unitPrice * commodityNum) + "+" + StringUtils.formatMoney(commodityDetail.getList()
                            .getProductPrice() * commodityNum);
                    break;
                case 2:
                    text = "服务费";
                    priceFormula = StringUtils.formatMoney(unitPrice * commodityNum);
                    break;
                case -1:
                    text = "服务费";//默认
                    priceFormula = StringUtils.formatMoney(unitPrice * commodityNum);
                    break;
            }
        }
        feeType.setText(text);
        currentPrice.setText(priceFormula);
        orderTotalPriceText.setText(StringUtils.formatMoney(totalFee));
        totalPriceText.setText(StringUtils.formatMoney(totalFee));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_order;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.confirm_order);
        // Html.fromHtml(String) without flags is deprecated from API 24, but it still renders this
        // text.
        lockOrderTip.setText(Html.fromHtml(protocolText));
        Intent intent = getIntent();
        if (intent != null) {
            commodityDetail = (CommodityDetailResponse) intent.getSerializableExtra("item");
            // Without the extras, quantity falls back to 0 and service type to 0, which matches no
            // case in the switch below and leaves the type label untouched.
            commodityNum = intent.getIntExtra("count", 0);
            serviceType = intent.getIntExtra("serviceType", 0);
            switch (serviceType) {
                case -1:
                    typeFlagText.setText("上门费+服务费");
                    break;
                case 1:
                    typeFlagText.setText("上门费+服务费+产品费");
                    break;
                case 2:
                    typeFlagText.setText("上门费+服务费");
                    break;
            }
            orderType = intent.getByteExtra("orderType", (byte) -1);
            // The views are filled only when the item extra is present; the pricing methods read
            // commodityDetail without this check.
            if (commodityDetail != null) {
                priceText.setText("¥" + commodityDetail.getList().getItemMinPrice() + "-" + commodityDetail.getList().getItemMaxPrice());
                commodityCount.setText(String.valueOf(commodityNum));
                storeIntroduceText.setText(commodityDetail.getList().getItemTitle());
                serviceTypeText.setText(orderType == -1 ? "上门服务" : "到店服务");
                Glide.with(this).load(commodityDetail.getList().getPic()).apply(App.requestOptions).into(itemIcon);
            }
        }
        // The emoji filter runs before the 50-character length limit on every edit.
        userMessage.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(50)});
    }

    /**
     * Built as a field initializer, so it already exists when initViews installs it.
     */
    InputFilter emojiFilter = new InputFilter() {
        // Matches characters in the listed surrogate-pair ranges and in the U+2600 to U+27FF
        // symbol block.
        Pattern emojis = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern
                .UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher m = emojis.matcher(source);
            // Returning an empty string rejects the whole inserted chunk, so a paste with one
            // matching character is dropped entirely. Returning null keeps the input unchanged.
            if (m.find()) {
                ToastUtils.showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    protected LockOrderPresenter newPresenter() {
        return new LockOrderPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result carrying an address extra is accepted.
        if (requestCode == 10 && data != null) {
            UserAddress picked = (UserAddress) data.getSerializableExtra("address");
            if (picked != null) {
                serviceAddress = picked;
                serviceAddressText.setText(serviceAddress.getArea() + serviceAddress.getAddress());
                addressSelected = true;
                // Name and mobile are shown separated by three spaces.
                userInfoText.setText(serviceAddress.getRealname() + "   " + serviceAddress.getMobile());
            }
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
    public void showCreatedOrder(CreateOrderResponse response) {
        //创建订单成功后即去付费
        Intent intent = new Intent(this, PayCashierActivity.class);
        // The cashier gets the order id and total from the server response, not the locally
        // computed totalFee.
        intent.putExtra("userOrderId", response.getList().getUserOrderId());
        intent.putExtra("totalPrice", response.getList().getTotalPrice());
        startActivity(intent);
        // Finishing removes this screen, so pressing back from the cashier does not return to the
        // filled-in form.
        finish();
    }

    @Override
    public void onAuthorError() {
        forceLogout();
    }
}
