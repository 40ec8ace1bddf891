/*
 * Butter Knife binding for MyEvaluateActivity. It assigns the title view and the XRecyclerView to
 * the activity's fields and routes the back view's debounced clicks to target.back. unbind nulls
 * both fields, removes the listener and throws on a second call.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
    private MyEvaluateActivity target;

    private View backView;

    @UiThread
    public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        // Requires the view under my_evalute_rv to be an XRecyclerView; otherwise this throws and
        // names myEvaluateRV.
        target.myEvaluateRV = Utils.findRequiredViewAsType(source, R.id.my_evalute_rv, "field 'myEvaluateRV'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to back, which finishes the activity without checking which view was
                // clicked.
                target.back(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.myEvaluateRV = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
