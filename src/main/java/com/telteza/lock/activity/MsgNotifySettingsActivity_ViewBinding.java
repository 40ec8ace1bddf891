/*
 * Butter Knife binding for MsgNotifySettingsActivity. It assigns the title view to the activity
 * and attaches a debouncing back listener that forwards to target.click; unbind detaches the
 * listener and may run only once.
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

public class MsgNotifySettingsActivity_ViewBinding implements Unbinder {
    private MsgNotifySettingsActivity target;

    private View backView;

    @UiThread
    public MsgNotifySettingsActivity_ViewBinding(final MsgNotifySettingsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no header_title TextView, with the quoted field name in the
        // message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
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
        MsgNotifySettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;

        // Removing the listener drops its reference to the activity before the view reference is
        // cleared.
        backView.setOnClickListener(null);
        backView = null;
    }
}
