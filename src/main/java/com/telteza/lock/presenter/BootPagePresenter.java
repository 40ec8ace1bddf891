/*
 * Holds only a weak reference to its view; it sends no requests and creates no disposables.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IBootPageView;

import java.lang.ref.WeakReference;

public class BootPagePresenter extends BasePresenter<IBootPageView> {
    public BootPagePresenter(IBootPageView view) {
        this.view = new WeakReference<>(view);
    }
}
