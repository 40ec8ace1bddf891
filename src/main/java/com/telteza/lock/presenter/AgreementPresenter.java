/*
 * Holds only a weak reference to its view; it sends no requests and creates no disposables.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IAgreementView;

import java.lang.ref.WeakReference;

public class AgreementPresenter extends BasePresenter<IAgreementView> {
    public AgreementPresenter(IAgreementView view) {
        this.view = new WeakReference<>(view);
    }
}
