/*
 * Wires the username, phone, address text and layout views of AddressManageAdapter.ViewHolder to
 * its fields when ButterKnife.bind runs in the holder's constructor. That bind locates this class
 * by the holder's binary name plus _ViewBinding. unbind drops the four references again.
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

public class AddressManageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressManageAdapter.ViewHolder holder;

    @UiThread
    public AddressManageAdapter$ViewHolder_ViewBinding(AddressManageAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Each typed lookup throws, naming the quoted field, if its id is absent from the row
        // layout or the view has a different class.
        viewHolder.username = Utils.findRequiredViewAsType(view, R.id.address_manage_username, "field 'username'", TextView.class);
        viewHolder.phoneNum = Utils.findRequiredViewAsType(view, R.id.address_manage_phone, "field 'phoneNum'", TextView.class);
        viewHolder.address = Utils.findRequiredViewAsType(view, R.id.address_manage_info, "field 'address'", TextView.class);
        viewHolder.addressLayout = Utils.findRequiredViewAsType(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManageAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // Clearing the holder first means only the first unbind succeeds; a repeat call throws
            // IllegalStateException.
            this.holder = null;
            viewHolder.username = null;
            viewHolder.phoneNum = null;
            viewHolder.address = null;
            viewHolder.addressLayout = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
