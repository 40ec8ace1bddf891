/*
 * Connects BusinessListActivity to its inflated layout. The constructor finds each required view
 * under source, stores it in the activity's fields, and gives the three sort labels and the back
 * button click listeners that forward to the activity's click. The title, more button, both lists
 * and the panel get no listener. Views with listeners are also kept here so unbind can detach
 * them; unbind clears all eight activity fields and may run only once.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BusinessListActivity_ViewBinding implements Unbinder {
    private BusinessListActivity target;

    private View sortTypeView;
    private View mostSellerView;
    private View nearestDistanceView;
    private View backView;

    @UiThread
    public BusinessListActivity_ViewBinding(final BusinessListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field when the id is missing or the
        // view's class does not match, so construction stops at the first such view.
        target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleText'", TextView.class);
        target.openLockRV = Utils.findRequiredViewAsType(source, R.id.open_lock_rv, "field 'openLockRV'", XRecyclerView.class);
        // findRequiredView and castView are split here so the same View both fills sortTypeText
        // and receives the click listener.
        view = Utils.findRequiredView(source, R.id.sort_type, "field 'sortTypeText' and method 'click'");
        target.sortTypeText = Utils.castView(view, R.id.sort_type, "field 'sortTypeText'", TextView.class);
        sortTypeView = view;
        // The debouncing listener ignores clicks until a re-enable posted to the main thread runs,
        // so a double tap on a sort label sends a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.most_seller, "field 'mostSeller' and method 'click'");
        target.mostSeller = Utils.castView(view, R.id.most_seller, "field 'mostSeller'", TextView.class);
        mostSellerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nearest_distance, "field 'nearestDistance' and method 'click'");
        target.nearestDistance = Utils.castView(view, R.id.nearest_distance, "field 'nearestDistance'", TextView.class);
        nearestDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.order_type_layout, "field 'orderTypeLayout'", LinearLayout.class);
        target.orderTypeRV = Utils.findRequiredViewAsType(source, R.id.order_type_rv, "field 'orderTypeRV'", RecyclerView.class);
        // The back button has no activity field, only this click wiring.
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessListActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the listener views already
        // set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moreBtn = null;
        target.titleText = null;
        target.openLockRV = null;
        target.sortTypeText = null;
        target.mostSeller = null;
        target.nearestDistance = null;
        target.orderTypeLayout = null;
        target.orderTypeRV = null;

        // Removing the listeners keeps late clicks from calling click on an activity whose view
        // fields are now null.
        sortTypeView.setOnClickListener(null);
        sortTypeView = null;
        mostSellerView.setOnClickListener(null);
        mostSellerView = null;
        nearestDistanceView.setOnClickListener(null);
        nearestDistanceView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
