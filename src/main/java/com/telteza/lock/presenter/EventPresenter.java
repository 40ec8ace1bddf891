/*
 * Holds the event view weakly; it creates no loaders and starts no requests of its own.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IEventView;

import java.lang.ref.WeakReference;

public class EventPresenter extends BasePresenter<IEventView> {
    public EventPresenter(IEventView view) {
        super();
        this.view = new WeakReference<>(view);
    }
}
