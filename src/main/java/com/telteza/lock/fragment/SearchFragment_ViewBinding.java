/*
 * Binds SearchFragment to its layout. The map view and more button are stored in the fragment's
 * fields. Four views (more, around-lock, location, refresh) get click listeners that call the
 * matching fragment method. Each clickable view is also kept in a field of this binding so that
 * unbind can detach its listener. unbind clears everything and may run only once.
 */
package com.telteza.lock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.telteza.lock.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    private View moreBtnView;

    private View aroundLockView;

    private View locationView;

    private View refreshView;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View view) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(view, R.id.map, "field 'mMapView'", MapView.class);
        // One view serves as both the moreBtn field and the more() click target. It is looked up
        // once and then cast to ImageView, and the description names both uses for the error
        // message.
        View moreBtnItem = Utils.findRequiredView(view, R.id.more_btn, "field 'moreBtn' and method 'more'");
        target.moreBtn = Utils.castView(moreBtnItem, R.id.more_btn, "field 'moreBtn'", ImageView.class);
        moreBtnView = moreBtnItem;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a burst of taps calls more() once.
        moreBtnItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.more();
            }
        });
        aroundLockView = Utils.findRequiredView(view, R.id.around_lock_btn, "method 'aroundLock'");
        aroundLockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aroundLock();
            }
        });
        locationView = Utils.findRequiredView(view, R.id.location_btn, "method 'Location'");
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Location();
            }
        });
        refreshView = Utils.findRequiredView(view, R.id.refresh_btn, "method 'refresh'");
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refresh();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mMapView = null;
        target.moreBtn = null;

        // Listeners are removed before the view references are dropped, so later taps no longer
        // call into the fragment whose fields were just nulled.
        moreBtnView.setOnClickListener(null);
        moreBtnView = null;
        aroundLockView.setOnClickListener(null);
        aroundLockView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
