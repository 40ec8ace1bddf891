/*
 * Connects SwipeAdapter.ViewHolder's itemText to the item_text view of a row and clears it again
 * on unbind. ButterKnife.bind in the holder's constructor reaches this class by name.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SwipeAdapter.ViewHolder holder;

    @UiThread
    public SwipeAdapter$ViewHolder_ViewBinding(SwipeAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Throws if item_text is missing under source or is not a TextView.
        holder.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SwipeAdapter.ViewHolder holder = this.holder;
        // Stops a second unbind with an exception.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After this, itemText is null and must not be used.
        this.holder = null;
        holder.itemText = null;
    }
}
