/*
 * Binds an IOrderFinishView through a weak reference and defines no requests of its own.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IOrderFinishView;

import java.lang.ref.WeakReference;

public class OrderFinishPresenter extends BasePresenter<IOrderFinishView> {
    public OrderFinishPresenter(IOrderFinishView view) {
        this.view = new WeakReference<>(view);
    }
}
