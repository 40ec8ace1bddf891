/*
 * Binds UserAgreementActivity's title and WebView fields and sends taps on the back button to its
 * back method, then clears all of it on unbind. Only the back view is kept in a field here, since
 * it alone needs its listener removed.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View backView;

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.user_agreement_webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backView = view;
    // Debouncing drops repeat taps until the main thread posts again, so finish is requested once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
