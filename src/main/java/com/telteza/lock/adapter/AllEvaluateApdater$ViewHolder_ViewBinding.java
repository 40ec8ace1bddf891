/*
 * Assigns the ten views of one review row in AllEvaluateApdater.ViewHolder to the holder's fields:
 * avatar, name, time, service type, text, view and like counts, and three photo slots. unbind
 * clears them again. ButterKnife.bind, called in the holder's constructor, finds this class
 * through the holder's binary name with _ViewBinding appended and passes the holder and its item
 * view here.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class AllEvaluateApdater$ViewHolder_ViewBinding implements Unbinder {
    private AllEvaluateApdater.ViewHolder holder;

    @UiThread
    public AllEvaluateApdater$ViewHolder_ViewBinding(AllEvaluateApdater.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // The avatar and the texts must be AppCompat view types in the layout. If a view of
        // another class sits under one of these ids, the lookup throws, naming the field.
        viewHolder.userPic = Utils.findRequiredViewAsType(view, R.id.user_pic, "field 'userPic'", AppCompatImageView.class);
        viewHolder.userName = Utils.findRequiredViewAsType(view, R.id.username, "field 'userName'", AppCompatTextView.class);
        viewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", AppCompatTextView.class);
        viewHolder.serviceType = Utils.findRequiredViewAsType(view, R.id.service_type, "field 'serviceType'", AppCompatTextView.class);
        viewHolder.evaluateContent = Utils.findRequiredViewAsType(view, R.id.evaluate_content, "field 'evaluateContent'", AppCompatTextView.class);
        viewHolder.scanNum = Utils.findRequiredViewAsType(view, R.id.scan_num, "field 'scanNum'", AppCompatTextView.class);
        viewHolder.praiseNum = Utils.findRequiredViewAsType(view, R.id.praise_num, "field 'praiseNum'", AppCompatTextView.class);
        // img1 to img3 are the three photo slots. The adapter fills them in that order from the
        // review's first, second and third picture.
        viewHolder.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", ImageView.class);
        viewHolder.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", ImageView.class);
        viewHolder.img3 = Utils.findRequiredViewAsType(view, R.id.img3, "field 'img3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllEvaluateApdater.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // The holder is cleared before its fields, so the method succeeds once per binding and
            // a repeat call throws. Dropping the ten view references lets the row's views be
            // released even while the holder object lives on.
            this.holder = null;
            viewHolder.userPic = null;
            viewHolder.userName = null;
            viewHolder.time = null;
            viewHolder.serviceType = null;
            viewHolder.evaluateContent = null;
            viewHolder.scanNum = null;
            viewHolder.praiseNum = null;
            viewHolder.img1 = null;
            viewHolder.img2 = null;
            viewHolder.img3 = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
