/*
 * Holds only a weak reference to its view; it starts no requests.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.ICouponView;

import java.lang.ref.WeakReference;

public class CouponPresenter extends BasePresenter<ICouponView> {
    public CouponPresenter(ICouponView view) {
        this.view = new WeakReference<>(view);
    }
}
