/*
 * Binds the four view fields of an OrderFinishAdapter.ViewHolder to views of one service row and
 * clears them again. The constructor stores the holder and fills each field by a required, typed
 * lookup of its resource id, failing if an id is missing or has another view type. unbind nulls
 * all fields and the target, and it throws if called a second time.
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

public class OrderFinishAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFinishAdapter.ViewHolder target;

  @UiThread
  public OrderFinishAdapter$ViewHolder_ViewBinding(OrderFinishAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.priceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceText'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.lockServiceIntroduce = Utils.findRequiredViewAsType(source, R.id.lock_service_introduce, "field 'lockServiceIntroduce'", TextView.class);
    target.lockSerivceItemLayout = Utils.findRequiredViewAsType(source, R.id.lock_service_item_layout, "field 'lockSerivceItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFinishAdapter.ViewHolder target = this.target;
    // The target is already null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceText = null;
    target.sellCount = null;
    target.lockServiceIntroduce = null;
    target.lockSerivceItemLayout = null;
  }
}
