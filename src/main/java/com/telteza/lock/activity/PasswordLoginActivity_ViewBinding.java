/*
 * Wires PasswordLoginActivity to its inflated layout. The phone and password EditTexts are looked
 * up and assigned to the activity's fields. The back, login and forgot-password views each get a
 * debounced listener that forwards to the activity's single click handler. Those three views are
 * kept here only so unbind can remove their listeners, and unbind cannot run twice.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  private View viewBackBtn;

  private View viewPasswordLoginBtn;

  private View viewForgetPassword;

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if user_phone_num is missing or is not an EditText, instead of failing
    // later inside login().
    target.userPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.user_phone_num, "field 'userPhoneNumEdit'", EditText.class);
    target.userPasswordEdit = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'userPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    // Each of the three views gets the same forwarding listener; click() tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_btn, "method 'click'");
    viewPasswordLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'click'");
    viewForgetPassword = view;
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
    PasswordLoginActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later login() call would throw a
    // NullPointerException.
    target.userPhoneNumEdit = null;
    target.userPasswordEdit = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewPasswordLoginBtn.setOnClickListener(null);
    viewPasswordLoginBtn = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
