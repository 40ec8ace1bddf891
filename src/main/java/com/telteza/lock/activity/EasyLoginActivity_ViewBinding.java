/*
 * Wires EasyLoginActivity to its layout: the constructor looks up three required views by id and
 * stores them in the activity's fields, then routes clicks on four more views to the activity's
 * click method. unbind reverses all of it and may run only once, since the target reference is
 * cleared on the first call.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class EasyLoginActivity_ViewBinding implements Unbinder {
  private EasyLoginActivity target;

  /**
   * The four clicked views are kept only so unbind can detach their listeners.
   */
  private View passwordLoginView;

  private View easyLoginBtnView;

  private View backBtnView;

  private View protocolTextView;

  @UiThread
  public EasyLoginActivity_ViewBinding(final EasyLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.userPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.user_phone_num, "field 'userPhoneNumEdit'", EditText.class);
    target.checkCodeEdit = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCodeEdit'", EditText.class);
    target.getCodeText = Utils.findRequiredViewAsType(source, R.id.get_check_code, "field 'getCodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_login, "method 'click'");
    passwordLoginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.easy_login_btn, "method 'click'");
    easyLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocal_text_02, "method 'click'");
    protocolTextView = view;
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
    EasyLoginActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneNumEdit = null;
    target.checkCodeEdit = null;
    target.getCodeText = null;

    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    easyLoginBtnView.setOnClickListener(null);
    easyLoginBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    protocolTextView.setOnClickListener(null);
    protocolTextView = null;
  }
}
