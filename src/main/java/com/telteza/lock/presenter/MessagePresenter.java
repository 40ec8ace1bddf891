/*
 * Holds the message view weakly; it creates no loaders and starts no requests of its own.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IMessageView;

import java.lang.ref.WeakReference;

public class MessagePresenter extends BasePresenter<IMessageView> {
    public MessagePresenter(IMessageView view) {
        super();
        this.view = new WeakReference<>(view);
    }
}
