/*
 * Only attaches the judge view through a WeakReference; it makes no requests and never sets
 * disposables.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IMyJudgeView;

import java.lang.ref.WeakReference;

public class MyJudgePresenter extends BasePresenter<IMyJudgeView> {

    public MyJudgePresenter(IMyJudgeView myJudgeView) {
        this.view = new WeakReference<>(myJudgeView);
    }
}
