/*
 * Butter Knife binding for CouponActivity. It sets headerTitle from source and sends debounced
 * back_img_btn clicks to back. unbind nulls the field, removes the listener and throws if the
 * bindings were already cleared.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View backImgBtnView;

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backImgBtnView = view;
    // The debouncing listener merges rapid repeat taps into a single call to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
