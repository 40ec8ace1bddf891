/*
 * Fills the title text, content text and switch button of ToggleAdapter.ViewHolder from a row
 * view, and clears them on unbind. The holder's constructor uses these fields right after binding,
 * so all three lookups must succeed first.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class ToggleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ToggleAdapter.ViewHolder holder;

    @UiThread
    public ToggleAdapter$ViewHolder_ViewBinding(ToggleAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws, naming the quoted field, if its id is missing or the view has
        // another class.
        holder.questionTitleText = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitleText'", TextView.class);
        holder.questionContentText = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContentText'", TextView.class);
        holder.contentSwitchBtn = Utils.findRequiredViewAsType(source, R.id.content_switch, "field 'contentSwitchBtn'", ImageButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ToggleAdapter.ViewHolder holder = this.holder;
        // Refuses a repeated unbind.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;
        holder.questionTitleText = null;
        holder.questionContentText = null;
        holder.contentSwitchBtn = null;
    }
}
