/*
 * Fetches the app's latest version from the network and passes it to the about-us view, or shows a
 * message when that fails. loadAppVersion starts the request and adds its subscription to the
 * shared disposables set, so detach from BasePresenter can cancel it.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.AppVersionLoader;
import com.telteza.lock.response.AppVersionResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.IAboutUsView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class AboutUsPresenter extends BasePresenter<IAboutUsView> {
    /**
     * Source of the version request, created once per presenter.
     */
    private AppVersionLoader appVersionLoader;

    public AboutUsPresenter(IAboutUsView view) {
        this.view = new WeakReference<>(view);
        appVersionLoader = new AppVersionLoader();
        // Must exist before loadAppVersion runs, because each request's subscription is added to
        // it.
        disposables = new CompositeDisposable();
    }

    /**
     * 获取app最新版本号
     */
    public void loadAppVersion() {
        // Offline, the method shows a message and returns, and no request is made.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        Disposable disposable = appVersionLoader.getAppVersion()
                .subscribe(new BaseConsumer(
                        new ObserverResult<AppVersionResponse>() {
                            @Override
                            public void onSuccess(AppVersionResponse data) {
                                view.get().showAppVersion(data);
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                // Code 0 produces no message; any other code shows errorMessage as
                                // given.
                                if (responseCode != 0)
                                    view.get().showMessage(errorMessage);
                            }
                        }
                ), throwable -> view.get().showMessage(throwable.getMessage()));
        disposables.add(disposable);
    }
}
