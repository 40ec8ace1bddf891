/*
 * Only attaches the "my" screen's view through a WeakReference; it loads nothing and never sets
 * disposables.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IMyFragmentView;

import java.lang.ref.WeakReference;

public class MyFragmentPresenter extends BasePresenter<IMyFragmentView> {

    public MyFragmentPresenter(IMyFragmentView myfragmentView) {
        this.view = new WeakReference<>(myfragmentView);
    }
}
