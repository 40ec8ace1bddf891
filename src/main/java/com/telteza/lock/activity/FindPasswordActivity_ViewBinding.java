/*
 * Binds FindPasswordActivity to its layout. It fills the two text boxes and the code-button field,
 * and connects the code, back and next-step buttons to click() and back(). The code button is
 * looked up once and serves both as the activity's getCheckCodeBtn field and as a click source.
 * unbind() may run only once; it clears the three fields and detaches the three listeners.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View getCheckCodeView;

  private View backView;

  private View nextStepView;

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.userPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.user_phone_num, "field 'userPhoneNumEdit'", EditText.class);
    target.checkCodeText = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCodeText'", EditText.class);
    // One lookup serves both the field and the click handler, so the message names both in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.get_check_code, "field 'getCheckCodeBtn' and method 'click'");
    // castView checks that the found view is a TextView and fails with the field name otherwise.
    target.getCheckCodeBtn = Utils.castView(view, R.id.get_check_code, "field 'getCheckCodeBtn'", TextView.class);
    getCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    // Next step shares click() with the code button; the activity branches on the id.
    view = Utils.findRequiredView(source, R.id.next_step_btn, "method 'click'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneNumEdit = null;
    target.checkCodeText = null;
    target.getCheckCodeBtn = null;

    // Each stored button view loses its listener before its reference is dropped.
    getCheckCodeView.setOnClickListener(null);
    getCheckCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
