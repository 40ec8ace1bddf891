/*
 * Connects EventActivity to its layout. The constructor looks up the header title and back button
 * in source, stores the title in the activity's field and routes back-button taps to back().
 * unbind() reverses this and may run only once; a second call throws.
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

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  private View backView;

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    // Each view is found by id, and a required lookup throws if the layout lacks that id. The
    // message string names the field or method in that error.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backView = view;
    // A debounced listener drops a tap that follows another too closely, so a double tap cannot
    // call back() twice.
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
    EventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.titleText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
