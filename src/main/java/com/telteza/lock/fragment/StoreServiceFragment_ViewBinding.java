/*
 * Fills the three view fields of a StoreServiceFragment from its inflated layout and clears them
 * again in unbind. The constructor must run before showStoreServices uses the lists. unbind may
 * run only once, and a second call throws IllegalStateException.
 */
package com.telteza.lock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.telteza.lock.view.third.linkage.PinnedHeaderListView;

public class StoreServiceFragment_ViewBinding implements Unbinder {
    private StoreServiceFragment target;

    @UiThread
    public StoreServiceFragment_ViewBinding(StoreServiceFragment target, View source) {
        this.target = target;

        // Throws if an id is missing or its view has another type.
        target.leftListview = Utils.findRequiredViewAsType(source, R.id.left_listview, "field 'leftListview'", ListView.class);
        target.pinnedListView = Utils.findRequiredViewAsType(source, R.id.pinnedListView, "field 'pinnedListView'", PinnedHeaderListView.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreServiceFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftListview = null;
        target.pinnedListView = null;
        target.containerLayout = null;
    }
}
