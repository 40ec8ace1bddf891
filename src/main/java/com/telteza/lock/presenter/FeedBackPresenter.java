/*
 * Holds the feedback view weakly; it creates no loaders and sends no requests of its own.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IFeedBackView;

import java.lang.ref.WeakReference;

public class FeedBackPresenter extends BasePresenter<IFeedBackView> {
    public FeedBackPresenter(IFeedBackView view) {
        super();
        this.view = new WeakReference<>(view);
    }
}
