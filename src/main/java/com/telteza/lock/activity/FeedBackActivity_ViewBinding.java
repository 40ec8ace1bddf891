/*
 * Binds FeedBackActivity to its layout. The constructor fills titleText and feedBaskEdit, then
 * attaches one listener each to the back, submit and upload buttons. It keeps those three button
 * views so unbind() can detach them. Submit and upload both call click(), which branches on the
 * view id. unbind() works once: it nulls the activity's fields and the listeners, and a repeat
 * call throws.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View backView;

  private View commitView;

  private View uploadView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    // view is reused for each button, so the stored field and the listener always refer to the
    // same button instance.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.feedBaskEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedBaskEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    // This button calls the same target method as upload. click() tells the two apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.feedback_commit_btn, "method 'click'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_img_btn, "method 'click'");
    uploadView = view;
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
    FeedBackActivity target = this.target;
    // This guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.feedBaskEdit = null;

    // Listeners are removed before the references are dropped, so the buttons stop holding the
    // anonymous listeners and, through them, the activity.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
