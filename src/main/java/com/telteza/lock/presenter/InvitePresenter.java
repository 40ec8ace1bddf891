/*
 * Holds the invite view weakly; it creates no loaders and starts no requests of its own.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IInviteView;

import java.lang.ref.WeakReference;

public class InvitePresenter extends BasePresenter<IInviteView> {
    public InvitePresenter(IInviteView view) {
        super();
        this.view = new WeakReference<>(view);
    }
}
