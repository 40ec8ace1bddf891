/*
 * Binds SupportActivity's four view fields and sends taps on four views (the coupon, order and
 * other question buttons plus the back arrow) to the single itemClick method, which has to tell
 * them apart by view id. Each click view is looked up as required, given a debouncing listener and
 * stored so unbind can detach it. unbind nulls the activity's fields and listeners and can run
 * only once.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View couponQuestionView;

  private View orderQuestionView;

  private View otherQuestionView;

  private View backView;

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type, so layout changes surface here.
    target.sellerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.seller_relativelayout, "field 'sellerRelativeLayout'", RelativeLayout.class);
    target.serviceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.service_relativelayout, "field 'serviceRelativeLayout'", RelativeLayout.class);
    target.feedBackText = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedBackText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    // Each click view goes through the shared local view and is copied into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.coupon_question_btn, "method 'itemClick'");
    couponQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_question_btn, "method 'itemClick'");
    orderQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_question, "method 'itemClick'");
    otherQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // The back button goes through itemClick too, rather than a dedicated method.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'itemClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.sellerRelativeLayout = null;
    target.serviceRelativeLayout = null;
    target.feedBackText = null;
    target.titleText = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    couponQuestionView.setOnClickListener(null);
    couponQuestionView = null;
    orderQuestionView.setOnClickListener(null);
    orderQuestionView = null;
    otherQuestionView.setOnClickListener(null);
    otherQuestionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
