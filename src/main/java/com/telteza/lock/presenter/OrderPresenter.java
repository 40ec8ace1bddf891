/*
 * Binds an IOrderView through a weak reference and adds no requests or loaders.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IOrderView;

import java.lang.ref.WeakReference;

public class OrderPresenter extends BasePresenter<IOrderView> {

    public OrderPresenter(IOrderView view) {
        this.view = new WeakReference<>(view);
    }

}
