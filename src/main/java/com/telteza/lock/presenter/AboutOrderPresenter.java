/*
 * Holds only a weak reference to its view; it sends no requests and creates no disposables.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IAboutOrderView;

import java.lang.ref.WeakReference;

public class AboutOrderPresenter extends BasePresenter<IAboutOrderView> {
    public AboutOrderPresenter(IAboutOrderView view) {
        this.view = new WeakReference<>(view);
    }
}
