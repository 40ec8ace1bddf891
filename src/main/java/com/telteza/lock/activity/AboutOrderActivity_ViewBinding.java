/*
 * Wires AboutOrderActivity's views: the constructor looks up the title and list views by id in
 * source, stores them on the activity and routes back-button clicks to click(). unbind reverses
 * this once, clearing those fields and the listener.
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

public class AboutOrderActivity_ViewBinding implements Unbinder {
    private AboutOrderActivity target;

    private View viewBack;

    @UiThread
    public AboutOrderActivity_ViewBinding(final AboutOrderActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        target.orderQuestionRV = Utils.findRequiredViewAsType(source, R.id.order_question_rv, "field 'orderQuestionRV'",
                RecyclerView.class);

        // viewBack is kept so unbind can remove this listener; DebouncingOnClickListener drops
        // repeat clicks that arrive in quick succession.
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
        AboutOrderActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.orderQuestionRV = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
