/*
 * Binds MyJudgeActivity's title text, list and back button from an inflated view tree, and later
 * releases them. The constructor looks up each required view and throws if one is missing.
 * Back-button clicks go to target.click. unbind may run only once; it nulls every bound field and
 * the click listener.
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

public class MyJudgeActivity_ViewBinding implements Unbinder {
  private MyJudgeActivity target;

  private View backImgBtn;

  @UiThread
  public MyJudgeActivity_ViewBinding(final MyJudgeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_judge_rv, "field 'recyclerView'", RecyclerView.class);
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
    MyJudgeActivity target = this.target;
    // A second unbind call finds target already null and fails here, so views are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;

    backImgBtn.setOnClickListener(null);
    backImgBtn = null;
  }
}
