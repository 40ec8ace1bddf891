/*
 * Attaches the three row views of ActionItemAdapter.ViewHolder to its fields and later detaches
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * with _ViewBinding appended, then calls the two-argument constructor, so renaming either class
 * breaks the lookup.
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

public class ActionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActionItemAdapter.ViewHolder holder;

    @UiThread
    public ActionItemAdapter$ViewHolder_ViewBinding(ActionItemAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Each lookup throws if the row layout lacks the id or holds a view of another type. The
        // quoted field name appears in that error.
        viewHolder.reasonText = Utils.findRequiredViewAsType(view, R.id.cancel_reason_text, "field 'reasonText'", TextView.class);
        viewHolder.selectedImg = Utils.findRequiredViewAsType(view, R.id.selected_img, "field 'selectedImg'", ImageView.class);
        viewHolder.cancelReasonLayout = Utils.findRequiredViewAsType(view, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionItemAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // The holder reference is cleared before the fields, so a second unbind finds null and
            // throws instead of passing silently.
            this.holder = null;
            viewHolder.reasonText = null;
            viewHolder.selectedImg = null;
            viewHolder.cancelReasonLayout = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
