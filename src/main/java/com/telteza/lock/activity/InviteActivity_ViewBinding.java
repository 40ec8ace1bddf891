/*
 * Binds InviteActivity's title text and QR image fields from source and routes back-button taps to
 * back(). Only the back button view is kept, since it alone needs its listener removed in
 * unbind(). unbind() clears both fields and may be called once.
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

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View backView;

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrCodeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backView = view;
    // The debounced listener drops a tap that follows another too closely, so back() is not called
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind() fail at the check above.
    this.target = null;

    target.titleText = null;
    target.qrCodeImg = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
