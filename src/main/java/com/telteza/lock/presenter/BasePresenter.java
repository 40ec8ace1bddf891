/*
 * Base for presenters: it holds the view through a weak reference and an optional set of
 * subscriptions. detach cancels those subscriptions and drops the view; disposables stays null
 * unless a subclass sets it.
 */
package com.telteza.lock.presenter;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {
    protected Reference<V> view;
    protected CompositeDisposable disposables;

    public void setView(V view) {
        this.view = new WeakReference<>(view);
    }

    public void detach() {
        if (disposables != null) {
            disposables.dispose();
        }
        if (view != null) {
            view.clear();
            view = null;
        }
    }
}
