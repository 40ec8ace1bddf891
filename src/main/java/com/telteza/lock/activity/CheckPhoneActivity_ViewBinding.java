/*
 * Butter Knife binding for CheckPhoneActivity. The constructor looks up each annotated view in
 * source and writes it into the activity's fields. It also installs debouncing click listeners
 * that call the activity's back or click method. The clickable views are kept in fields so that
 * unbind can remove their listeners. The constructor is marked for the UI thread, and unbind may
 * succeed only once.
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

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  private View getCheckCodeView;

  private View backImgBtnView;

  private View nextStepBtnView;

  @UiThread
  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.currentPhontText = Utils.findRequiredViewAsType(source, R.id.current_phone_text, "field 'currentPhontText'", TextView.class);
    target.checkCodeEdit = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCodeEdit'", EditText.class);
    // get_check_code is both a field and a click target, so it is looked up once, cast to TextView
    // for the field and kept for unbind; the description string is used in the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.get_check_code, "field 'getCodeText' and method 'click'");
    target.getCodeText = Utils.castView(view, R.id.get_check_code, "field 'getCodeText'", TextView.class);
    getCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // back_img_btn and next_step_btn have no field, so only their View is kept, for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_btn, "method 'click'");
    nextStepBtnView = view;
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
    CheckPhoneActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and then the listeners drops the references between the views and the
    // activity in both directions.
    target.titleText = null;
    target.currentPhontText = null;
    target.checkCodeEdit = null;
    target.getCodeText = null;

    getCheckCodeView.setOnClickListener(null);
    getCheckCodeView = null;
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
  }
}
