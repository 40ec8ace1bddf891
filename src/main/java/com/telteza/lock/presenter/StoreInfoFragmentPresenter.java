/*
 * Loads the info-tab data for one store through BusinessLoader and hands it to
 * showStoreInfoFragment on the weakly held view. The single method checks connectivity,
 * subscribes, and adds the Disposable to the inherited set, with no loading indicator.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.BusinessLoader;
import com.telteza.lock.response.StoreInfoFragmentResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.IStoreInfoFragmentView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class StoreInfoFragmentPresenter extends BasePresenter<IStoreInfoFragmentView> {

    private BusinessLoader businessLoader;

    public StoreInfoFragmentPresenter(IStoreInfoFragmentView view) {
        this.view = new WeakReference<>(view);
        businessLoader = new BusinessLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * Without a network, only the unavailable message is shown and no request starts.
     */
    public void loadStoreInfoFragment(long storeId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            Disposable disposable = businessLoader.getStoreInfoFragment(storeId)
                    .subscribe(new BaseConsumer(new ObserverResult<StoreInfoFragmentResponse>() {
                        @Override
                        public void onSuccess(StoreInfoFragmentResponse response) {
                            view.get().showStoreInfoFragment(response);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // A code of 0 is dropped without a message, while other codes show the
                            // server text.
                            if (code != 0) {
                                view.get().showMessage(message);
                            }
                        }
                    }),(Throwable e)->{
                        // Exceptions raised in the stream show their message text.
                        view.get().showMessage(e.getMessage());
                    });

            // Tracked in the shared CompositeDisposable along with any other subscriptions this
            // presenter starts.
            disposables.add(disposable);
        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }
}
