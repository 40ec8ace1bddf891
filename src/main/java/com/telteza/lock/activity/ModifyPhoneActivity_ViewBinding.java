/*
 * Butter Knife binding for ModifyPhoneActivity. It resolves the phone, code and title text views
 * into the activity's fields and wires the get-code, back and commit views to target.click through
 * debouncing listeners. The get-code view is both a bound field and a click source, so it is found
 * once and then cast. unbind clears the fields and listeners and refuses a second call.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    private ModifyPhoneActivity target;

    private View checkCodeView;
    private View backView;
    private View commitView;

    @UiThread
    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'phoneText'", TextView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'codeText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        // The description names both uses, so a missing view reports which field and which method
        // needed it.
        view = Utils.findRequiredView(source, R.id.get_check_code, "field 'getCheckCodeBtn' and method 'click'");
        // castView checks that the found view is a TextView and throws otherwise; the same view
        // reference then receives the listener below.
        target.getCheckCodeBtn = Utils.castView(view, R.id.get_check_code, "field 'getCheckCodeBtn'", TextView.class);
        checkCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_phone_commit, "method 'click'");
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
        ModifyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneText = null;
        target.codeText = null;
        target.titleText = null;
        // Once this is null, the activity's countdown callbacks can no longer reach the button, so
        // they must not run after unbind.
        target.getCheckCodeBtn = null;

        checkCodeView.setOnClickListener(null);
        checkCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
