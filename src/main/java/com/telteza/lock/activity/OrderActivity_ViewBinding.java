/*
 * Binds OrderActivity's tab layout and view pager from the inflated layout, and forwards
 * back-button clicks to target.click through a debounced listener. Each lookup is required and
 * throws when its id is absent. unbind may run only once; it nulls both fields and detaches the
 * listener.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.telteza.lock.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View backImgBtn;

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tabs_layout, "field 'mTabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
    backImgBtn = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled, so
    // finish is not triggered again and again.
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
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;

    backImgBtn.setOnClickListener(null);
    backImgBtn = null;
  }
}
