/*
 * Binds the fragment's one required view, the XRecyclerView with id lock_service_list, to
 * lockServiceRV, and unbind clears it again. unbind works only once, because a second call finds
 * target null and throws.
 */
package com.telteza.lock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SimpleSearchFragment_ViewBinding implements Unbinder {
    private SimpleSearchFragment target;

    @UiThread
    public SimpleSearchFragment_ViewBinding(SimpleSearchFragment target, View source) {
        this.target = target;

        target.lockServiceRV = Utils.findRequiredViewAsType(source, R.id.lock_service_list, "field 'lockServiceRV'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lockServiceRV = null;
    }
}
