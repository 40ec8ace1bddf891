/*
 * Connects OrderDetailActivity's annotated view fields, click handlers and string array to an
 * inflated layout, and later takes those connections apart. The constructor looks up each required
 * id, casts the view to the field's type, and stores it in the activity. It attaches debouncing
 * listeners that forward taps to optionClick or click, and it loads cancelReason from resources.
 * unbind nulls the fields, removes every listener it added, and may run only once per binding.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.telteza.lock.widget.CYTextView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null marks the binding as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Every view that received a listener is kept here so unbind can remove that listener later.
   */
  private View option1View;

  private View option2View;

  private View contactSellerView;

  private View backImgBtnView;

  private View storeInfoLayoutView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View view) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(view, R.id.header_title, "field 'titleText'", TextView.class);
    target.serviceTypeText = Utils.findRequiredViewAsType(view, R.id.service_type_text, "field 'serviceTypeText'", TextView.class);
    target.serviceTimeText = Utils.findRequiredViewAsType(view, R.id.service_time_text, "field 'serviceTimeText'", TextView.class);
    target.serviceAddressText = Utils.findRequiredViewAsType(view, R.id.service_address_text, "field 'serviceAddressText'", CYTextView.class);
    target.contactText = Utils.findRequiredViewAsType(view, R.id.contact_text, "field 'contactText'", TextView.class);
    target.orderNumText = Utils.findRequiredViewAsType(view, R.id.order_num_text, "field 'orderNumText'", TextView.class);
    target.orderTimeText = Utils.findRequiredViewAsType(view, R.id.order_time_text, "field 'orderTimeText'", TextView.class);
    target.orderTotalPriceText = Utils.findRequiredViewAsType(view, R.id.order_total_price, "field 'orderTotalPriceText'", TextView.class);
    target.shouldPayPriceText = Utils.findRequiredViewAsType(view, R.id.should_pay_price, "field 'shouldPayPriceText'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(view, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    // option_1 is both a field and a click source, so one lookup serves the field and the handler.
    View view_ = Utils.findRequiredView(view, R.id.option_1, "field 'option_1' and method 'optionClick'");
    target.option_1 = Utils.castView(view_, R.id.option_1, "field 'option_1'", TextView.class);
    option1View = view_;
    // The debouncing listener suppresses rapid repeated clicks. It casts the clicked view to
    // TextView because optionClick takes one.
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(Utils.castParam(p0, "doClick", 0, "optionClick", 0, TextView.class));
      }
    });
    view_ = Utils.findRequiredView(view, R.id.option_2, "field 'option_2' and method 'optionClick'");
    target.option_2 = Utils.castView(view_, R.id.option_2, "field 'option_2'", TextView.class);
    option2View = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(Utils.castParam(p0, "doClick", 0, "optionClick", 0, TextView.class));
      }
    });
    target.iconLock = Utils.findRequiredViewAsType(view, R.id.icon_lock, "field 'iconLock'", ImageView.class);
    target.payMoneyText = Utils.findRequiredViewAsType(view, R.id.pay_money_text, "field 'payMoneyText'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(view, R.id.store_introduce, "field 'itemTitle'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(view, R.id.price, "field 'priceText'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(view, R.id.order_num, "field 'orderNum'", TextView.class);
    target.doorAndServiceFee = Utils.findRequiredViewAsType(view, R.id.door_and_service_fee, "field 'doorAndServiceFee'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(view, R.id.store_name, "field 'storeName'", TextView.class);
    target.orderTip = Utils.findRequiredViewAsType(view, R.id.order_tip, "field 'orderTip'", TextView.class);
    target.orderStatusDesc = Utils.findRequiredViewAsType(view, R.id.order_status_desc, "field 'orderStatusDesc'", TextView.class);
    target.additionServiceFeeText = Utils.findRequiredViewAsType(view, R.id.addition_service_fee, "field 'additionServiceFeeText'", TextView.class);
    target.serviceTypeTextFlag = Utils.findRequiredViewAsType(view, R.id.service_type_text_flag, "field 'serviceTypeTextFlag'", TextView.class);
    target.feeType = Utils.findRequiredViewAsType(view, R.id.fee_type, "field 'feeType'", TextView.class);
    // The contact button has no field, only a handler. castParam requires it to be a TextView so
    // optionClick can read its text.
    view_ = Utils.findRequiredView(view, R.id.contact_seller, "method 'optionClick'");
    contactSellerView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(Utils.castParam(p0, "doClick", 0, "optionClick", 0, TextView.class));
      }
    });
    // The back button and the store layout both go to click, which chooses its action by view id.
    view_ = Utils.findRequiredView(view, R.id.back_img_btn, "method 'click'");
    backImgBtnView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view_ = Utils.findRequiredView(view, R.id.store_info_layout, "method 'click'");
    storeInfoLayoutView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Loaded from the layout view's context, so it holds the strings for the current resource
    // configuration.
    target.cancelReason = view.getContext().getResources().getStringArray(R.array.cancel_reason);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second unbind throw
    // instead of clearing fields twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.serviceTypeText = null;
    target.serviceTimeText = null;
    target.serviceAddressText = null;
    target.contactText = null;
    target.orderNumText = null;
    target.orderTimeText = null;
    target.orderTotalPriceText = null;
    target.shouldPayPriceText = null;
    target.orderStatusText = null;
    target.option_1 = null;
    target.option_2 = null;
    target.iconLock = null;
    target.payMoneyText = null;
    target.itemTitle = null;
    target.priceText = null;
    target.orderNum = null;
    target.doorAndServiceFee = null;
    target.storeName = null;
    target.orderTip = null;
    target.orderStatusDesc = null;
    target.additionServiceFeeText = null;
    target.serviceTypeTextFlag = null;
    target.feeType = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    contactSellerView.setOnClickListener(null);
    contactSellerView = null;
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    storeInfoLayoutView.setOnClickListener(null);
    storeInfoLayoutView = null;
  }
}
