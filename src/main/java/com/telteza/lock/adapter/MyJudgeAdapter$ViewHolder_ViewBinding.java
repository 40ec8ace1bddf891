/*
 * Attaches the ten views of a MyJudgeAdapter.ViewHolder row to its fields. The constructor finds
 * each id under source and casts the view to the field's declared class. unbind() drops the holder
 * and nulls all ten fields, so the holder no longer refers to the row's views.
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

public class MyJudgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind().
   */
  private MyJudgeAdapter.ViewHolder target;

  @UiThread
  public MyJudgeAdapter$ViewHolder_ViewBinding(MyJudgeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The root layout of the row. MyJudgeAdapter attaches its click handler to this view.
    target.currentJudgeLayout = Utils.findRequiredViewAsType(source, R.id.current_lock_store_judge_info_layout, "field 'currentJudgeLayout'", RelativeLayout.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.browse_count, "field 'browseCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The assignment uses the field name exactly as the holder declares it, underscore included.
    target.store_introduce = Utils.findRequiredViewAsType(source, R.id.store_introduce, "field 'store_introduce'", TextView.class);
    target.iconLockimg = Utils.findRequiredViewAsType(source, R.id.icon_lock, "field 'iconLockimg'", ImageView.class);
    target.judgeContent = Utils.findRequiredViewAsType(source, R.id.judge_content, "field 'judgeContent'", TextView.class);
    target.serviceWay = Utils.findRequiredViewAsType(source, R.id.service_way, "field 'serviceWay'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The last required lookup; if any id is missing, the constructor throws and the holder is
    // left only partly filled.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJudgeAdapter.ViewHolder target = this.target;
    // A repeated unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentJudgeLayout = null;
    target.likeCount = null;
    target.browseCount = null;
    target.price = null;
    target.store_introduce = null;
    target.iconLockimg = null;
    target.judgeContent = null;
    target.serviceWay = null;
    target.date = null;
    target.userPhone = null;
  }
}
