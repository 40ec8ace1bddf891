/*
 * Binds AddressManageActivty's title, list and empty view from source by id and routes the
 * add-address and back buttons to the single click() handler. unbind, callable once, nulls those
 * fields and detaches both listeners.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.telteza.lock.widget.EmptyRecyclerView;

public class AddressManageActivty_ViewBinding implements Unbinder {
    private AddressManageActivty target;

    private View viewAddServiceAddress;
    private View viewBack;

    @UiThread
    public AddressManageActivty_ViewBinding(final AddressManageActivty target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_empty_rv, "field "
                + "'emptyRecyclerView'", EmptyRecyclerView.class);
        // findRequiredView returns a plain View, which matches mEmptyView's type, so no type check
        // is needed.
        target.mEmptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView'");

        // Both buttons call the same click(), which switches on the view id; each listener view is
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.add_service_address, "method 'click'");
        viewAddServiceAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManageActivty target = this.target;
        // Throws on a second call because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.emptyRecyclerView = null;
        target.mEmptyView = null;

        // Clearing the listeners drops their reference to the activity.
        viewAddServiceAddress.setOnClickListener(null);
        viewAddServiceAddress = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
