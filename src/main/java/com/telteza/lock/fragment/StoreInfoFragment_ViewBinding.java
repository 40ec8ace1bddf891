/*
 * Copies the views of a StoreInfoFragment's inflated layout into its fields and sends clicks on
 * the report layout to the fragment's click method. The constructor does every lookup at once, so
 * it must run after the layout exists and before the fragment reads those fields. unbind later
 * nulls the fields and detaches the listener, and a second unbind throws.
 */
package com.telteza.lock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class StoreInfoFragment_ViewBinding implements Unbinder {
    private StoreInfoFragment target;

    /**
     * Kept only so unbind can remove the listener from this same view.
     */
    private View reportLayoutView;

    @UiThread
    public StoreInfoFragment_ViewBinding(final StoreInfoFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeName'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.allServiceNum = Utils.findRequiredViewAsType(source, R.id.all_service_num, "field 'allServiceNum'", TextView.class);
        target.serviceCount = Utils.findRequiredViewAsType(source, R.id.service_count, "field 'serviceCount'", TextView.class);
        target.ratingPercent = Utils.findRequiredViewAsType(source, R.id.rating_percent, "field 'ratingPercent'", TextView.class);
        target.topLockStoreImg = Utils.findRequiredViewAsType(source, R.id.top_lock_store_img, "field 'topLockStoreImg'", ImageView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address_text, "field 'storeAddress'", TextView.class);
        target.shopHour = Utils.findRequiredViewAsType(source, R.id.shop_hour_text, "field 'shopHour'", TextView.class);
        target.businessLicense = Utils.findRequiredViewAsType(source, R.id.business_logo, "field 'businessLicense'", ImageView.class);
        View view;
        // Looked up as a plain View because only a click listener is attached to it.
        view = Utils.findRequiredView(source, R.id.report_layout, "method 'click'");
        reportLayoutView = view;
        // The debouncing listener drops clicks that follow the first one until the next
        // main-thread pass, so a quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreInfoFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeName = null;
        target.area = null;
        target.allServiceNum = null;
        target.serviceCount = null;
        target.ratingPercent = null;
        target.topLockStoreImg = null;
        target.storeAddress = null;
        target.shopHour = null;
        target.businessLicense = null;

        // Cleared because the anonymous listener holds the fragment, and the view would otherwise
        // keep it reachable.
        reportLayoutView.setOnClickListener(null);
        reportLayoutView = null;
    }
}
