/*
 * Binds PayCashierActivity's title, price, countdown and confirm-button fields to the inflated
 * layout. The confirm, back and close views get debounced listeners that call click. The Alipay
 * checkbox instead gets a checked-change listener that calls Checked. The four interactive views
 * are kept here so unbind can detach exactly the listener each one received. Unbind also nulls the
 * activity's fields and throws if it is called a second time.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class PayCashierActivity_ViewBinding implements Unbinder {
  private PayCashierActivity target;

  private View viewPayConfirm;

  private View viewBackImgBtn;

  private View viewAlipayCheckBox;

  private View viewClose;

  @UiThread
  public PayCashierActivity_ViewBinding(final PayCashierActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleText'", TextView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPriceText'", TextView.class);
    // pay_confirm is both a field and a click target. It is looked up once, cast to Button for the
    // field, and the same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.pay_confirm, "field 'payConfirmBtn' and method 'click'");
    target.payConfirmBtn = Utils.castView(view, R.id.pay_confirm, "field 'payConfirmBtn'", Button.class);
    viewPayConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.payRestTime = Utils.findRequiredViewAsType(source, R.id.pay_rest_time, "field 'payRestTime'", TextView.class);
    // The checkbox gets a checked-change listener with no debouncing, so every toggle reaches
    // Checked at once.
    view = Utils.findRequiredView(source, R.id.alipay_check_box, "method 'Checked'");
    viewAlipayCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam narrows the CompoundButton to the CheckBox that Checked expects. It throws a
        // descriptive error, built from the listener and parameter positions, if the view is some
        // other kind.
        target.Checked(Utils.castParam(button, "onCheckedChanged", 0, "Checked", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
    viewBackImgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCashierActivity target = this.target;
    // A cleared target means the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.totalPriceText = null;
    target.payConfirmBtn = null;
    target.payRestTime = null;

    viewPayConfirm.setOnClickListener(null);
    viewPayConfirm = null;
    ((CompoundButton) viewAlipayCheckBox).setOnCheckedChangeListener(null);
    viewAlipayCheckBox = null;
    viewBackImgBtn.setOnClickListener(null);
    viewBackImgBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
