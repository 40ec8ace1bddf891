/*
 * Assigns the eight views of one service row to ServiceAdapter.ViewHolder and nulls them on
 * unbind. ButterKnife.bind in the holder's constructor finds this class from the holder's binary
 * name, so this class name and the field names must match the holder.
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

public class ServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ViewHolder target;

  @UiThread
  public ServiceAdapter$ViewHolder_ViewBinding(ServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. An id missing from my_step_item, or a view of another class,
    // throws with the quoted field name.
    target.bizName = Utils.findRequiredViewAsType(source, R.id.biz_name, "field 'bizName'", TextView.class);
    target.lockFlagView = Utils.findRequiredViewAsType(source, R.id.lock_flag, "field 'lockFlagView'", ImageView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.lockDistance = Utils.findRequiredViewAsType(source, R.id.lock_distance, "field 'lockDistance'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.myStepLayout = Utils.findRequiredViewAsType(source, R.id.my_step_layout, "field 'myStepLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.bizName = null;
    target.lockFlagView = null;
    target.point = null;
    target.lockDistance = null;
    target.sellCount = null;
    target.rate = null;
    target.price = null;
    target.myStepLayout = null;
  }
}
