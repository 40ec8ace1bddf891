/*
 * Presenter for the search fragment view; it stores only a weak reference to the view and issues
 * no requests.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.ISearchFragmentView;

import java.lang.ref.WeakReference;

public class SearchFragmentPresenter extends BasePresenter<ISearchFragmentView> {

    public SearchFragmentPresenter(ISearchFragmentView iSearchFragmentView) {
        super();
        this.view = new WeakReference<ISearchFragmentView>(iSearchFragmentView);
    }
}
