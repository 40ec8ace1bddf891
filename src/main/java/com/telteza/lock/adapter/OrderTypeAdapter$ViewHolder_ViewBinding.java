/*
 * Assigns the three views of one order-type menu row to an OrderTypeAdapter.ViewHolder and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by name.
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

public class OrderTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderTypeAdapter.ViewHolder target;

  @UiThread
  public OrderTypeAdapter$ViewHolder_ViewBinding(OrderTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if order_type_menu_item lacks the id or the
    // view has another type.
    target.menuItemName = Utils.findRequiredViewAsType(source, R.id.tv_menu_item, "field 'menuItemName'", TextView.class);
    target.selectedImg = Utils.findRequiredViewAsType(source, R.id.iv_menu_select, "field 'selectedImg'", ImageView.class);
    target.menuItemLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_layout, "field 'menuItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTypeAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuItemName = null;
    target.selectedImg = null;
    target.menuItemLayout = null;
  }
}
