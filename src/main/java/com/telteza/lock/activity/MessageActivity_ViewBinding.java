/*
 * Binds MessageActivity's title, empty view and recycler view, and routes clicks from six views to
 * its click method. Those six are the empty view, the two buttons, the back button and the two
 * relative layouts. Each clickable view is kept in a field only so that unbind can remove its
 * listener. unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.telteza.lock.widget.EmptyRecyclerView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View emptyView;

  private View newActivityBtn;

  private View newsNoticeBtn;

  private View backImgBtn;

  private View newsActivityLayout;

  private View newsNoticeLayout;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    // The empty view is both assigned to mEmptyView and given a click listener, so it is looked up
    // once with findRequiredView, which checks only that the id exists.
    view = Utils.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView' and method 'click'");
    target.mEmptyView = view;
    emptyView = view;
    // The listener captures the final target, so it calls click on this activity until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ls, "field 'mRecyclerView'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_activity_btn, "method 'click'");
    newActivityBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_notice_btn, "method 'click'");
    newsNoticeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
    backImgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The layouts are wired to the same click method as the buttons, and its switch decides what
    // each id does.
    view = Utils.findRequiredView(source, R.id.news_activity_relativelayout, "method 'click'");
    newsActivityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_notice_relativelayout, "method 'click'");
    newsNoticeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;

    // Each stored view loses its listener, so it no longer refers to the activity.
    emptyView.setOnClickListener(null);
    emptyView = null;
    newActivityBtn.setOnClickListener(null);
    newActivityBtn = null;
    newsNoticeBtn.setOnClickListener(null);
    newsNoticeBtn = null;
    backImgBtn.setOnClickListener(null);
    backImgBtn = null;
    newsActivityLayout.setOnClickListener(null);
    newsActivityLayout = null;
    newsNoticeLayout.setOnClickListener(null);
    newsNoticeLayout = null;
  }
}
