/*
 * Presenter that starts no requests of its own and only stores its view weakly.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.ISupportView;

import java.lang.ref.WeakReference;

public class SupportPresenter extends BasePresenter<ISupportView> {

    public SupportPresenter(ISupportView view) {
        this.view = new WeakReference<>(view);
    }
}
