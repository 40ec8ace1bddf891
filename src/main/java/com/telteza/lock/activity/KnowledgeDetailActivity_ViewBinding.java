/*
 * Binds KnowledgeDetailActivity's header, container and three text fields from source and routes
 * back-button taps to back(). The WebView is not bound here because the activity creates it.
 * unbind() clears all five fields and the back listener, and throws if called twice.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailActivity target;

  private View backView;

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(final KnowledgeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", LinearLayout.class);
    target.scanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'scanNum'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The view id titlte maps to the title field; the message string names that field in the error
    // if the id is absent.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlte, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backView = view;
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
    KnowledgeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the check above catches repeat calls.
    this.target = null;

    target.titleText = null;
    target.containerLayout = null;
    target.scanNum = null;
    target.time = null;
    target.title = null;

    // Removing the listener drops the button's reference to the anonymous listener and, through
    // it, to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
