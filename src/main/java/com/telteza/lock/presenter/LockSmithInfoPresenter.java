/*
 * Holds the locksmith info view weakly; it creates no loaders and starts no requests of its own.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.ILockSmithInfoView;

import java.lang.ref.WeakReference;

public class LockSmithInfoPresenter extends BasePresenter<ILockSmithInfoView> {
    public LockSmithInfoPresenter(ILockSmithInfoView view) {
        super();
        this.view = new WeakReference<>(view);
    }
}
