/*
 * Wires an OrderItemAdapter.ItemViewHolder to the views of one inflated order row, then releases
 * them later. The constructor looks up seventeen child views of source by id and assigns each one
 * to the matching package-private field of the holder. unbind reverses this by nulling the same
 * fields. ButterKnife.bind in the holder's constructor finds this class from the holder's binary
 * name plus "_ViewBinding", so the class name and the field names must stay in step with the
 * holder.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class OrderItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind is detected.
   */
  private OrderItemAdapter.ItemViewHolder target;

  @UiThread
  public OrderItemAdapter$ItemViewHolder_ViewBinding(OrderItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If source has no view with the id, or the view is not of the given
    // class, findRequiredViewAsType throws, and the quoted field text names the holder field in
    // the message. So the order_item layout must contain every id used here.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'orderTime'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'orderAddress'", TextView.class);
    target.opt1Text = Utils.findRequiredViewAsType(source, R.id.option_1, "field 'opt1Text'", TextView.class);
    target.opt2Text = Utils.findRequiredViewAsType(source, R.id.option_2, "field 'opt2Text'", TextView.class);
    target.opt3Text = Utils.findRequiredViewAsType(source, R.id.option_3, "field 'opt3Text'", TextView.class);
    target.orderItemLayout = Utils.findRequiredViewAsType(source, R.id.order_item_layout, "field 'orderItemLayout'", LinearLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.icon_lock, "field 'lockIcon'", ImageView.class);
    target.storeIntroduce = Utils.findRequiredViewAsType(source, R.id.store_introduce, "field 'storeIntroduce'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.serviceTypeTextFlag = Utils.findRequiredViewAsType(source, R.id.service_type_text_flag, "field 'serviceTypeTextFlag'", TextView.class);
    target.feeAddition = Utils.findRequiredViewAsType(source, R.id.fee_addition, "field 'feeAddition'", TextView.class);
    target.feeAdditionLayout = Utils.findRequiredViewAsType(source, R.id.fee_addition_layout, "field 'feeAdditionLayout'", RelativeLayout.class);
    target.feeType = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'feeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemAdapter.ItemViewHolder target = this.target;
    // The field is read into a local and cleared before the views are released, so a second call
    // fails here instead of nulling an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the row's views. Any use of these fields after
    // unbind gets a NullPointerException.
    target.storeName = null;
    target.orderStatus = null;
    target.orderTime = null;
    target.orderAddress = null;
    target.opt1Text = null;
    target.opt2Text = null;
    target.opt3Text = null;
    target.orderItemLayout = null;
    target.totalPrice = null;
    target.price = null;
    target.lockIcon = null;
    target.storeIntroduce = null;
    target.orderNum = null;
    target.serviceTypeTextFlag = null;
    target.feeAddition = null;
    target.feeAdditionLayout = null;
    target.feeType = null;
  }
}
