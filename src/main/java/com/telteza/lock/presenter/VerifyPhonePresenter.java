/*
 * Presenter that only keeps a weak reference to its view and starts no requests.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IVerifyPhoneView;

import java.lang.ref.WeakReference;

public class VerifyPhonePresenter extends BasePresenter<IVerifyPhoneView> {

    public VerifyPhonePresenter(IVerifyPhoneView view) {
        this.view = new WeakReference<>(view);
    }
}
