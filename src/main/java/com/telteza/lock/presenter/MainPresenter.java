/*
 * Checks for a newer app version. checkAppVersion tests the network, fetches the version info and
 * passes it to showAppVersion. Non-zero error codes and stream failures are shown through
 * showMessage. No loading indicator is shown, and the request is kept in the shared
 * CompositeDisposable.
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
import com.telteza.lock.view.IMainView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class MainPresenter extends BasePresenter<IMainView> {
	private AppVersionLoader appVersionLoader;

    public MainPresenter(IMainView view) {
        super();
        this.view = new WeakReference<>(view);
        appVersionLoader = new AppVersionLoader();
        disposables = new CompositeDisposable();
    }
	
	public void checkAppVersion() {
		if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
			return;
		}
		// No showLoading here, so the check can run without blocking the screen; both error paths
		// therefore only show a message.
		Disposable disposable = appVersionLoader.getAppVersion()
				.subscribe(new BaseConsumer<>(new ObserverResult<AppVersionResponse>() {
					@Override
					public void onError(int errCode, String errorMsg) {
						// A zero code shows nothing; any other code is shown as the server's
						// message.
						if (errCode != 0) {
							view.get().showMessage(errorMsg);
						}
					}
					
					@Override
					public void onSuccess(AppVersionResponse data) {
						view.get().showAppVersion(data);
					}
				}), throwable -> {
						view.get().showMessage(throwable.getMessage());
				});
		// Keeping the request in the composite lets disposing it cancel a version check that is
		// still pending.
		disposables.add(disposable);
	}
}
