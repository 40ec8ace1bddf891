/*
 * Handles logout and the local cache for the settings view. logout checks connectivity, calls
 * UserInfoLoader.logout, and reports through onLoggedOut, onAuthorError or onLogoutFailed.
 * readCacheFile and clearCache wrap CacheManager work in ObservableOnSubscribe blocks run by
 * CacheManageLoader.loadCache. Both report to showCacheSize, so the view gets either a measured
 * size string or the fixed text emitted after clearing. Throwables from the cache streams go to
 * errorConsumer, while logout uses its own toast handler.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.CacheManageLoader;
import com.telteza.lock.biz.UserInfoLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.CacheManager;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISettingsView;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;

public class SettingsPresenter extends BasePresenter<ISettingsView> {

    /**
     * This field reads view only when called, which is after the constructor has set it.
     */
    Consumer<Throwable> errorConsumer = throwable ->
            view.get().showMessage(throwable.getMessage());

    private UserInfoLoader userInfoLoader;
    /**
     * CacheManageLoader runs whichever ObservableOnSubscribe it is given, here either a size read
     * or a clear.
     */
    private CacheManageLoader cacheManageLoader;

    public SettingsPresenter(ISettingsView iSettingsView) {
        super();
        this.view = new WeakReference<ISettingsView>(iSettingsView);
        userInfoLoader = new UserInfoLoader();
        cacheManageLoader = new CacheManageLoader();
        disposables = new CompositeDisposable();
    }

    public void logout() {

        // Offline state is reported through onLogoutFailed, not showMessage.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().onLogoutFailed(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        // The indicator is shown only after the network check passes.
        view.get().showLoading();

        Disposable disposable = userInfoLoader
                .logout()
                .subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
                    @Override
                    public void onError(int errorCode, String response) {
                        // Code 0 is silent and 19 goes to onAuthorError. Other codes go to
                        // onLogoutFailed, and the indicator is then hidden.
                        switch (errorCode) {
                            case 0:
                                break;
                            case 19:
                                view.get().onAuthorError();
                                break;
                            default:
                                view.get().onLogoutFailed(response);
                                break;
                        }
                        view.get().hideLoading();
                    }

                    @Override
                    public void onSuccess(CommonResp response) {
                        // The CommonResp body is not read; onLoggedOut is the only success signal.
                        view.get().onLoggedOut();
                    }
                }), throwable -> {
                    // Stream throwables show a toast and hide the indicator; onLogoutFailed is not
                    // called on this path.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(disposable);
    }

    public void readCacheFile(File file) {

        // A failure inside getCacheSize is caught here and the initial empty string is emitted
        // instead. The view therefore always receives a value, and errorConsumer never sees read
        // errors.
        ObservableOnSubscribe<String> onSubscribe = (e) -> {
            String cacheSize = "";
            try {
                cacheSize = CacheManager.getCacheSize(file);
            } catch (Exception f) {
                f.printStackTrace();
            }
            // One value is emitted, and onComplete is not called here.
            e.onNext(cacheSize);
        };

        Disposable disposable = cacheManageLoader
                .loadCache(onSubscribe)
                .subscribe(cacheSize -> {
                    view.get().showCacheSize(cacheSize);
                }, errorConsumer);

        disposables.add(disposable);
    }

    public void clearCache() {

        ObservableOnSubscribe<String> onSubscribe = (e) -> {
            // The clear takes App.appContext and no file, unlike readCacheFile, which measures the
            // file it is given.
            CacheManager.clearCache(App.appContext);
            // The fixed string 0k, not a measured size, is emitted once clearing returns. Nothing
            // here catches a throw from clearCache, so that error goes to errorConsumer instead.
            e.onNext("0k");
        };

        Disposable disposable = cacheManageLoader
                .loadCache(onSubscribe)
                .subscribe(cacheSize -> {
                    // The same showCacheSize callback receives the fixed string and shows it as
                    // the new size.
                    view.get().showCacheSize(cacheSize);
                }, errorConsumer);

        disposables.add(disposable);
    }
}
