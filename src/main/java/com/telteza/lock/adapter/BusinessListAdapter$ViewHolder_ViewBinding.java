/*
 * Binds the eight views of a business row in BusinessListAdapter.ViewHolder to its fields, and
 * clears them in unbind. ButterKnife.bind in the holder's constructor finds this class from the
 * holder's binary name plus _ViewBinding. The holder there is a static nested class, so reflection
 * needs no adapter instance.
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
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class BusinessListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusinessListAdapter.ViewHolder holder;

    @UiThread
    public BusinessListAdapter$ViewHolder_ViewBinding(BusinessListAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Every lookup is required and typed. A missing id or a mismatched view class throws an
        // error naming the quoted field.
        viewHolder.bizName = Utils.findRequiredViewAsType(view, R.id.biz_name, "field 'bizName'", TextView.class);
        viewHolder.point = Utils.findRequiredViewAsType(view, R.id.point, "field 'point'", TextView.class);
        viewHolder.lockDistance = Utils.findRequiredViewAsType(view, R.id.lock_distance, "field 'lockDistance'", TextView.class);
        viewHolder.sellCount = Utils.findRequiredViewAsType(view, R.id.sell_count, "field 'sellCount'", TextView.class);
        viewHolder.rate = Utils.findRequiredViewAsType(view, R.id.rate, "field 'rate'", TextView.class);
        viewHolder.lockServiceLayout = Utils.findRequiredViewAsType(view, R.id.lock_service_layout, "field 'lockServiceLayout'", RelativeLayout.class);
        // lockPic and ratingBar use view classes from third-party libraries, so the row XML must
        // declare exactly those classes or these typed lookups fail.
        viewHolder.lockPic = Utils.findRequiredViewAsType(view, R.id.lock_pic, "field 'lockPic'", RoundedImageView.class);
        viewHolder.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessListAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // The holder is nulled before the fields, so only the first unbind succeeds and any
            // later call throws IllegalStateException.
            this.holder = null;
            viewHolder.bizName = null;
            viewHolder.point = null;
            viewHolder.lockDistance = null;
            viewHolder.sellCount = null;
            viewHolder.rate = null;
            viewHolder.lockServiceLayout = null;
            viewHolder.lockPic = null;
            viewHolder.ratingBar = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
