/*
 * Connects a LockServiceAdapter.ItemViewHolder to the nine views of its item layout. The
 * constructor finds each one by id under the source view and assigns it, cast to TextView,
 * ImageView or RelativeLayout, to the holder field of the same name. unbind() drops the stored
 * holder and nulls those nine fields.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class LockServiceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); its null state is what marks the bindings
   * as already cleared.
   */
  private LockServiceAdapter.ItemViewHolder target;

  @UiThread
  public LockServiceAdapter$ItemViewHolder_ViewBinding(
      LockServiceAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view is of another class, with the
    // quoted field name in the message. A layout mismatch therefore shows up when the holder is
    // created, not on first use.
    target.bizName = Utils.findRequiredViewAsType(source, R.id.biz_name, "field 'bizName'", TextView.class);
    target.lockFlag = Utils.findRequiredViewAsType(source, R.id.lock_flag, "field 'lockFlag'", ImageView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.lockDistance = Utils.findRequiredViewAsType(source, R.id.lock_distance, "field 'lockDistance'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.lockServiceLayout = Utils.findRequiredViewAsType(source, R.id.lock_service_layout, "field 'lockServiceLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockServiceAdapter.ItemViewHolder target = this.target;
    // A repeated call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bizName = null;
    target.lockFlag = null;
    target.point = null;
    target.lockDistance = null;
    target.sellCount = null;
    target.rate = null;
    target.price = null;
    target.storeName = null;
    target.lockServiceLayout = null;
  }
}
