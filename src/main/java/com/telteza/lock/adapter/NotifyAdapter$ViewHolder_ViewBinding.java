/*
 * Binds the four view fields of a NotifyAdapter.ViewHolder to child views of one notification row
 * and clears them again. The constructor keeps the holder as its target and fills each field with
 * a required, typed lookup, so it fails if an id is missing or points at a view of another type.
 * unbind nulls every field and releases the target, which allows only one unbind per binding.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class NotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifyAdapter.ViewHolder target;

  @UiThread
  public NotifyAdapter$ViewHolder_ViewBinding(NotifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderNotifyTitle = Utils.findRequiredViewAsType(source, R.id.order_notify_title, "field 'orderNotifyTitle'", TextView.class);
    target.orderNotifyTime = Utils.findRequiredViewAsType(source, R.id.order_notify_time, "field 'orderNotifyTime'", TextView.class);
    target.notifyMessageLayout = Utils.findRequiredViewAsType(source, R.id.notify_message_layout, "field 'notifyMessageLayout'", LinearLayout.class);
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.notify_content, "field 'notifyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyAdapter.ViewHolder target = this.target;
    // The guard rejects a second unbind, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNotifyTitle = null;
    target.orderNotifyTime = null;
    target.notifyMessageLayout = null;
    target.notifyContent = null;
  }
}
