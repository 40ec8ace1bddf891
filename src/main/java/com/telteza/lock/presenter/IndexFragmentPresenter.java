/*
 * Holds the index fragment's view weakly; it creates no loaders and starts no requests.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IIndexFragmentView;

import java.lang.ref.WeakReference;

public class IndexFragmentPresenter extends BasePresenter<IIndexFragmentView> {
    public IndexFragmentPresenter(IIndexFragmentView view) {
        super();
        this.view = new WeakReference<>(view);
    }
}
