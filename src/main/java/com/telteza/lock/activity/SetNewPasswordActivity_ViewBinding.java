/*
 * Connects SetNewPasswordActivity to its layout: the two password fields are looked up and stored
 * in the activity, and the commit and back controls both call the activity's click method. unbind
 * clears the fields and listeners and throws IllegalStateException if run a second time.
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

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  private SetNewPasswordActivity target;

  private View commitView;

  private View backBtnView;

  @UiThread
  public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Fails at binding time if the layout lacks the id or the view is not an EditText.
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwdEdit'", EditText.class);
    target.confirmPwdEdit = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'click'");
    commitView = view;
    // Both controls go through the same click method, which branches on the view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPwdEdit = null;
    target.confirmPwdEdit = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
