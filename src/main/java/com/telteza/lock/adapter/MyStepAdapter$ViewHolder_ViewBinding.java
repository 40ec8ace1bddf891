/*
 * Binds the seven view fields of a MyStepAdapter.ViewHolder to child views of one row view, looked
 * up by resource id, and clears them again. The constructor stores the holder as its target and
 * fills each field with a required, typed lookup, so construction fails if the row layout lacks
 * one of these ids or holds a view of another type. unbind nulls every field and then drops the
 * target, so each binding can be released only once.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyStepAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyStepAdapter.ViewHolder target;

  @UiThread
  public MyStepAdapter$ViewHolder_ViewBinding(MyStepAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bizName = Utils.findRequiredViewAsType(source, R.id.biz_name, "field 'bizName'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.myStepLayout = Utils.findRequiredViewAsType(source, R.id.my_step_layout, "field 'myStepLayout'", ConstraintLayout.class);
    target.goodRateText = Utils.findRequiredViewAsType(source, R.id.good_rate, "field 'goodRateText'", TextView.class);
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deleteText'", TextView.class);
    target.lockPic = Utils.findRequiredViewAsType(source, R.id.lock_pic, "field 'lockPic'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStepAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, which keeps release single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the holder is marked released even
    // though the fields are reset afterwards.
    this.target = null;

    target.bizName = null;
    target.sellCount = null;
    target.price = null;
    target.myStepLayout = null;
    target.goodRateText = null;
    target.deleteText = null;
    target.lockPic = null;
  }
}
