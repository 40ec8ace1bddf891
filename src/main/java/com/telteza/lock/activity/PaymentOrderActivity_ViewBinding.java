/*
 * Binds PaymentOrderActivity's title TextView and payment list RecyclerView to the inflated
 * layout. It forwards debounced taps on the back button to the activity's click method. Unbind
 * nulls both fields and removes that listener, and a second call throws.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  private PaymentOrderActivity target;

  private View viewBackImgBtn;

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    // Throws if payment_order_rv is absent or is not a RecyclerView, so a layout mismatch shows up
    // at bind time.
    target.paymentRV = Utils.findRequiredViewAsType(source, R.id.payment_order_rv, "field 'paymentRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
    viewBackImgBtn = view;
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
    PaymentOrderActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.paymentRV = null;

    viewBackImgBtn.setOnClickListener(null);
    viewBackImgBtn = null;
  }
}
