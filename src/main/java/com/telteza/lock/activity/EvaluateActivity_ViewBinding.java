/*
 * Connects EvaluateActivity to its layout: seven required views are looked up by id and stored in
 * the activity's fields, the anonymous switch forwards its checked state to onChecked, three views
 * forward clicks to back or click, and the authority string is read from resources. unbind clears
 * the view fields and listeners and can be called once.
 */
package com.telteza.lock.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.hedgehog.ratingbar.RatingBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Kept only so unbind can remove the listeners set here.
   */
  private View anonymousBtnView;

  private View backBtnView;

  private View publishBtnView;

  private View addPicView;

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.ratingResult = Utils.findRequiredViewAsType(source, R.id.rating_result, "field 'ratingResult'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", EditText.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anonymous_btn, "method 'onChecked'");
    anonymousBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    // Each click listener is debounced, so a quick second tap, such as on publish, is dropped
    // while the first is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // publish_btn and add_pic share the activity's click method, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.publish_btn, "method 'click'");
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic, "method 'click'");
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The FileProvider authority is a resource string, read once here from the root view's
    // context.
    target.authority = res.getString(R.string.authority);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Fails on a repeated unbind because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity holds no views after unbinding; authority is left
    // as read.
    target.ratingBar = null;
    target.ratingResult = null;
    target.evaluateContent = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.titleText = null;

    ((CompoundButton) anonymousBtnView).setOnCheckedChangeListener(null);
    anonymousBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
  }
}
