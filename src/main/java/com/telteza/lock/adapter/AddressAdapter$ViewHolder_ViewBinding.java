/*
 * Connects the name, distance, address and layout views of AddressAdapter.ViewHolder to its fields
 * when ButterKnife.bind runs in the holder's constructor. That bind finds this class by the
 * holder's binary name plus _ViewBinding. unbind clears the same four fields.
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

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressAdapter.ViewHolder holder;

    @UiThread
    public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // findRequiredViewAsType throws, naming the quoted field, if the row layout lacks the id
        // or the view has another type. The layout and these ids must stay in step.
        viewHolder.nameText = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameText'", TextView.class);
        viewHolder.distanceText = Utils.findRequiredViewAsType(view, R.id.distance, "field 'distanceText'", TextView.class);
        viewHolder.addressText = Utils.findRequiredViewAsType(view, R.id.address, "field 'addressText'", TextView.class);
        viewHolder.addressLayout = Utils.findRequiredViewAsType(view, R.id.address_layout, "field 'addressLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // Nulling the holder first makes any later unbind take the else branch and throw.
            this.holder = null;
            viewHolder.nameText = null;
            viewHolder.distanceText = null;
            viewHolder.addressText = null;
            viewHolder.addressLayout = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
