package com.telteza.lock.presenter;

import com.telteza.lock.biz.DelayLoader;
import com.telteza.lock.view.ISplashView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class SplashPresenter extends BasePresenter<ISplashView> {

    private DelayLoader delayLoader;

    public SplashPresenter(ISplashView iSplashView) {
        super();
        this.view = new WeakReference<ISplashView>(iSplashView);
        delayLoader = new DelayLoader();
        disposables = new CompositeDisposable();
    }

    public void startAfterDelay() {

        // Emitted items and errors are both ignored. Only completion of delay calls
        // onSplashFinished, so the screen moves on only if that stream completes.
        Disposable disposable = delayLoader.delay()
                .subscribe(item -> {

                }, error -> {

                }, () -> view.get().onSplashFinished());

        disposables.add(disposable);
    }
}
