/*
 * Assigns the star image of one rating row to RatingAdapter.ViewHolder.starBtn and clears it on
 * unbind. The constructor throws if star_btn is missing or is not an ImageView, and a second
 * unbind throws IllegalStateException.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class RatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RatingAdapter.ViewHolder target;

  @UiThread
  public RatingAdapter$ViewHolder_ViewBinding(RatingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.starBtn = Utils.findRequiredViewAsType(source, R.id.star_btn, "field 'starBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starBtn = null;
  }
}
