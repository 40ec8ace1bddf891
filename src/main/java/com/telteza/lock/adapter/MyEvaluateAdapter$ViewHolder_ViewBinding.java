/*
 * Fills the nine view fields of a MyEvaluateAdapter.ViewHolder from its item layout and empties
 * them again. The constructor resolves each id under source to a view of the declared type.
 * unbind() drops the stored holder and then sets every one of those fields to null.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class MyEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind().
   */
  private MyEvaluateAdapter.ViewHolder target;

  @UiThread
  public MyEvaluateAdapter$ViewHolder_ViewBinding(MyEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // In places the field names differ from the ids (username to userName, icon_lock to lockImg,
    // price to priceText). The id decides which view is found; the quoted name only labels the
    // error.
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.storeIntroduce = Utils.findRequiredViewAsType(source, R.id.store_introduce, "field 'storeIntroduce'", TextView.class);
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.icon_lock, "field 'lockImg'", ImageView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceText'", TextView.class);
    target.scanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'scanNum'", TextView.class);
    target.praiseNum = Utils.findRequiredViewAsType(source, R.id.praise_num, "field 'praiseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.time = null;
    target.serviceType = null;
    target.evaluateContent = null;
    target.storeIntroduce = null;
    target.lockImg = null;
    target.priceText = null;
    target.scanNum = null;
    target.praiseNum = null;
  }
}
