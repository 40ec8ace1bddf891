/*
 * Connects OrderFinishActivity's annotated title field and click handler to the inflated layout.
 * The constructor looks up each required view, assigns the title, and installs debounced click
 * listeners that all route to the activity's single click method. It keeps the clicked views so
 * unbind can detach those listeners later. Unbind may run only once.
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

public class OrderFinishActivity_ViewBinding implements Unbinder {
  private OrderFinishActivity target;

  private View viewBackImgBtn;

  private View viewToEvaluate;

  private View viewOrderDetail;

  @UiThread
  public OrderFinishActivity_ViewBinding(final OrderFinishActivity target, View source) {
    this.target = target;

    View view;
    // Throws if header_title is absent or is not a TextView. The quoted string names this binding
    // in the error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
    viewBackImgBtn = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a quick double tap runs click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_evaluate, "method 'click'");
    viewToEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail, "method 'click'");
    viewOrderDetail = view;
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
    OrderFinishActivity target = this.target;
    // target also serves as the "still bound" flag. Because it is cleared first, a repeated unbind
    // fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewBackImgBtn.setOnClickListener(null);
    viewBackImgBtn = null;
    viewToEvaluate.setOnClickListener(null);
    viewToEvaluate = null;
    viewOrderDetail.setOnClickListener(null);
    viewOrderDetail = null;
  }
}
