/*
 * Connects AboutUsActivity's version and title text views from source by id and sends back-button
 * clicks to click(). unbind clears the fields and that listener and may run only once.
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

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View viewBack;

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain both views.
        target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'",
                TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);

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
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call hits the exception above.
        this.target = null;

        target.appVersion = null;
        target.titleText = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
