/*
 * Connects VerifyPhoneActivity's two text fields and its back-button handler to the views under a
 * layout root. The constructor resolves the views by id and forwards debounced back clicks to
 * target.click. unbind can run once: it nulls the fields, then detaches the listener.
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

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View backImgBtnView;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.currentPhoneText = Utils.findRequiredViewAsType(source, R.id.current_phone_text, "field 'currentPhoneText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    // The button view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPhoneText = null;
    target.titleText = null;

    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
