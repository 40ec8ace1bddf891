/*
 * Wires the view fields of StoreAdapter.ViewHolder to the views of a row layout, and later
 * releases them, under ButterKnife's Unbinder contract. The constructor looks up each id under the
 * given source view and stores the result in the holder. unbind clears those same fields. The
 * constructor must run before unbind, and unbind may run only once.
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
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields the constructor filled; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private StoreAdapter.ViewHolder holder;

    @UiThread
    public StoreAdapter$ViewHolder_ViewBinding(StoreAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.bizName = Utils.findRequiredViewAsType(source, R.id.biz_name, "field 'bizName'", TextView.class);
        holder.lockFlagView = Utils.findRequiredViewAsType(source, R.id.lock_flag, "field 'lockFlagView'", ImageView.class);
        holder.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
        holder.lockDistance = Utils.findRequiredViewAsType(source, R.id.lock_distance, "field 'lockDistance'", TextView.class);
        holder.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
        holder.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
        holder.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        holder.lockServiceLayout = Utils.findRequiredViewAsType(source, R.id.lock_service_layout, "field 'lockServiceLayout'", RelativeLayout.class);
        holder.lockPic = Utils.findRequiredViewAsType(source, R.id.lock_pic, "field 'lockPic'", RoundedImageView.class);
        holder.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StoreAdapter.ViewHolder holder = this.holder;
        // A repeated unbind finds null here and throws instead of quietly doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference to the holder is dropped first, then every view field is nulled, so the
        // holder no longer holds on to the row's views.
        this.holder = null;
        holder.bizName = null;
        holder.lockFlagView = null;
        holder.point = null;
        holder.lockDistance = null;
        holder.sellCount = null;
        holder.rate = null;
        holder.price = null;
        holder.lockServiceLayout = null;
        holder.lockPic = null;
        holder.ratingBar=null;
    }
}
