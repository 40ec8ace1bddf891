/*
 * Connects LockOrderActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and assigns it to the matching field. It also attaches a
 * debounced listener to seven clickable views, each forwarding to click(View). References to those
 * seven views are kept so that unbind, which may be called only once, can remove the listeners and
 * clear the activity's fields.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class LockOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings have already been cleared.
     */
    private LockOrderActivity target;

    /**
     * Kept only so unbind can detach the listener from each clickable view.
     */
    private View serviceAddressLayoutView;
    private View payView;
    private View serviceTimeLayoutView;
    private View backImgBtnView;
    private View countMinusView;
    private View countPlusView;
    private View userProtocalView;

    @UiThread
    public LockOrderActivity_ViewBinding(final LockOrderActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws, and the quoted field name appears in the
        // error message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        target.serviceAddressText = Utils.findRequiredViewAsType(source, R.id.service_address_text, "field 'serviceAddressText'", TextView.class);
        target.protocalCheckBox = Utils.findRequiredViewAsType(source, R.id.user_protocal_check, "field 'protocalCheckBox'", CheckBox.class);
        target.serviceTimeText = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTimeText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceText'", TextView.class);
        target.storeIntroduceText = Utils.findRequiredViewAsType(source, R.id.store_introduce, "field 'storeIntroduceText'", TextView.class);
        target.orderTotalPriceText = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'orderTotalPriceText'", TextView.class);
        target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPriceText'", TextView.class);
        target.itemIcon = Utils.findRequiredViewAsType(source, R.id.icon_lock, "field 'itemIcon'", ImageView.class);
        target.userInfoText = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoText'", TextView.class);
        target.serviceTypeText = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceTypeText'", TextView.class);
        target.userMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'userMessage'", EditText.class);
        target.commodityCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'commodityCount'", TextView.class);
        target.typeFlagText = Utils.findRequiredViewAsType(source, R.id.type_flag_text, "field 'typeFlagText'", TextView.class);
        target.lockOrderTip = Utils.findRequiredViewAsType(source, R.id.lock_order_tip, "field 'lockOrderTip'", TextView.class);
        target.fastTimeFlagText = Utils.findRequiredViewAsType(source, R.id.fast_time_flag, "field 'fastTimeFlagText'", TextView.class);
        target.feeType = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'feeType'", TextView.class);
        target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
        // The description names the click method, so a missing clickable view is reported against
        // click rather than a field.
        view = Utils.findRequiredView(source, R.id.service_address_layout, "method 'click'");
        serviceAddressLayoutView = view;
        // Debouncing listeners share one enabled flag, so a second click on any of these views is
        // ignored until a post to the main thread re-enables clicks. This keeps a double tap on
        // pay from reaching click twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, and its id chooses the branch
                // inside click.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "method 'click'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_time_layout, "method 'click'");
        serviceTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
        backImgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.count_minus, "method 'click'");
        countMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.count_plus, "method 'click'");
        countPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocal, "method 'click'");
        userProtocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        LockOrderActivity target = this.target;
        // A second unbind call fails here instead of running with a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding views after unbinding.
        target.titleText = null;
        target.serviceAddressText = null;
        target.protocalCheckBox = null;
        target.serviceTimeText = null;
        target.priceText = null;
        target.storeIntroduceText = null;
        target.orderTotalPriceText = null;
        target.totalPriceText = null;
        target.itemIcon = null;
        target.userInfoText = null;
        target.serviceTypeText = null;
        target.userMessage = null;
        target.commodityCount = null;
        target.typeFlagText = null;
        target.lockOrderTip = null;
        target.fastTimeFlagText = null;
        target.feeType = null;
        target.currentPrice = null;

        // Each anonymous listener captures the activity, so it is removed from its view before the
        // view reference is dropped.
        serviceAddressLayoutView.setOnClickListener(null);
        serviceAddressLayoutView = null;
        payView.setOnClickListener(null);
        payView = null;
        serviceTimeLayoutView.setOnClickListener(null);
        serviceTimeLayoutView = null;
        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
        countMinusView.setOnClickListener(null);
        countMinusView = null;
        countPlusView.setOnClickListener(null);
        countPlusView = null;
        userProtocalView.setOnClickListener(null);
        userProtocalView = null;
    }
}
