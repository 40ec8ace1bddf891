/*
 * Binds the three fields of a LockFilterAdapter.ViewHolder to views of its item layout, and clears
 * them when unbind() is called.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class LockFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LockFilterAdapter.ViewHolder target;

  @UiThread
  public LockFilterAdapter$ViewHolder_ViewBinding(LockFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lockFilterItemLayout = Utils.findRequiredViewAsType(source, R.id.lock_filter_item_layout, "field 'lockFilterItemLayout'", RelativeLayout.class);
    // flagView is declared as a plain View, so findRequiredView checks only that selected_bg
    // exists, not its class.
    target.flagView = Utils.findRequiredView(source, R.id.selected_bg, "field 'flagView'");
    target.filterNameText = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockFilterAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockFilterItemLayout = null;
    target.flagView = null;
    target.filterNameText = null;
  }
}
