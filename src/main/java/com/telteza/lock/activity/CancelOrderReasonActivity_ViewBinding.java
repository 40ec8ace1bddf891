/*
 * Connects CancelOrderReasonActivity to its layout: it finds the title and reason list into the
 * activity's fields and wires the back button to back and the commit button to click through
 * debouncing listeners. It keeps both buttons so unbind can detach their listeners; unbind clears
 * the two fields and throws if called twice.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class CancelOrderReasonActivity_ViewBinding implements Unbinder {
    private CancelOrderReasonActivity target;

    private View backView;
    private View commitView;

    @UiThread
    public CancelOrderReasonActivity_ViewBinding(final CancelOrderReasonActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        target.mCancelResonRecyclerView = Utils.findRequiredViewAsType(source, R.id.cancel_reason_list, "field 'mCancelResonRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        // The commit button has no activity field, so this listener is its only link; debouncing
        // drops a second tap that arrives before the posted re-enable runs, so it cannot submit
        // twice in that window.
        view = Utils.findRequiredView(source, R.id.commit, "method 'click'");
        commitView = view;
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
        CancelOrderReasonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.mCancelResonRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
