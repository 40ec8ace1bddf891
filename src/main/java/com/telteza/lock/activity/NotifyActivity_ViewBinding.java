/*
 * Binds NotifyActivity's title and notification list from the inflated layout, and sends
 * back-button clicks to target.click. Each lookup is required, so a missing view fails at
 * construction. unbind clears the two bound fields and the back-button listener, so neither keeps
 * a reference to the activity.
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

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  private View backImgBtn;

  @UiThread
  public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.notifyRV = Utils.findRequiredViewAsType(source, R.id.notify_list, "field 'notifyRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
    backImgBtn = view;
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
    NotifyActivity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.notifyRV = null;

    backImgBtn.setOnClickListener(null);
    backImgBtn = null;
  }
}
