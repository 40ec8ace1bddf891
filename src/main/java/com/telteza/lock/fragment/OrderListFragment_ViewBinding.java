/*
 * Connects an OrderListFragment to its inflated layout. The constructor looks up three required
 * views in the source view and stores them in the fragment's fields, and unbind sets those fields
 * back to null. unbind can succeed only once, because it clears target first and a second call
 * finds it null and throws.
 */
package com.telteza.lock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.telteza.lock.widget.EmptyRecyclerView;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    @UiThread
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong class fails at bind time
        // with an error that quotes the field description.
        target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderRecyclerView'", EmptyRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderRecyclerView = null;
        target.mEmptyView = null;
        target.swipeRefreshLayout = null;
    }
}
