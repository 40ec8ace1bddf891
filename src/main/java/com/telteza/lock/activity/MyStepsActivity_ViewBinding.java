/*
 * Binds MyStepsActivity's title, list and empty-state view, and wires its back and clear buttons
 * to target.click, which tells them apart by view id. Every lookup is required, so a layout
 * missing any of these ids fails at bind time. unbind nulls the activity's fields and both
 * listeners, and may be called only once.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.telteza.lock.widget.EmptyRecyclerView;

public class MyStepsActivity_ViewBinding implements Unbinder {
  private MyStepsActivity target;

  private View backBtn;

  private View clearBtn;

  @UiThread
  public MyStepsActivity_ViewBinding(final MyStepsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.step_list, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.id_empty_view, "field 'emptyView'", RelativeLayout.class);
    // Both buttons use the same debouncing listener type, so rapid repeated taps on either button
    // collapse into one click call.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_btn, "method 'click'");
    clearBtn = view;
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
    MyStepsActivity target = this.target;
    // A null target here means unbind already ran, and the exception reports the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.emptyView = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
    clearBtn.setOnClickListener(null);
    clearBtn = null;
  }
}
