/*
 * Butter Knife binding for ModifyPwdActivity. It fills the title field and the three password
 * input fields from source, then attaches debouncing listeners to the back and commit views that
 * forward to target.click. unbind nulls those fields, detaches the listeners and throws if the
 * binding was already cleared.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    private View backView;
    private View commitView;

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing from the inflated layout, with the field named
        // in the message, so the activity never receives a null view here.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        target.currentPwdText = Utils.findRequiredViewAsType(source, R.id.current_pwd_input, "field 'currentPwdText'", EditText.class);
        target.newPwdText = Utils.findRequiredViewAsType(source, R.id.new_pwd_input, "field 'newPwdText'", EditText.class);
        target.confirmPwdText = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_input, "field 'confirmPwdText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so
        // a quick double tap sends only one modifyPassword request.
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
        ModifyPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.titleText = null;
        target.currentPwdText = null;
        target.newPwdText = null;
        target.confirmPwdText = null;

        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
