/*
 * Loads the service list for a store through BusinessLoader and passes it to showStoreServices on
 * the weakly held view. The request starts only when the network is available. Its Disposable
 * joins the inherited set, and no loading indicator is used.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.BusinessLoader;
import com.telteza.lock.response.StoreServiceFragmentResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.IStoreServiceFragmentView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class StoreServiceFragmentPresenter extends BasePresenter<IStoreServiceFragmentView> {

    private BusinessLoader businessLoader;

    public StoreServiceFragmentPresenter(IStoreServiceFragmentView view) {
        this.view = new WeakReference<>(view);
        businessLoader = new BusinessLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * The id is forwarded unchanged to getStoreService.
     */
    public void loadStoreService(long id) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
          Disposable disposable = businessLoader.getStoreService(id)
                    .subscribe(new BaseConsumer(new ObserverResult<StoreServiceFragmentResponse>() {
                        @Override
                        public void onSuccess(StoreServiceFragmentResponse response) {
                            view.get().showStoreServices(response);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Only nonzero codes reach the user as a message, and code 0 ends
                            // silently.
                            if (code != 0) {
                                view.get().showMessage(message);
                            }
                        }
                    }),(Throwable e)-> {
                      // Exceptions raised in the stream show their message text through the same
                      // view call.
                      view.get().showMessage(e.getMessage());
                  });

            disposables.add(disposable);
        } else {
            // The offline branch reports the unavailable-network string and makes no request.
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }
}
