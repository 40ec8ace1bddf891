/*
 * Fetches a store's evaluations and its good evaluations through BusinessLoader and passes each
 * result to the weakly held view. Both load methods follow the same path. They check connectivity,
 * subscribe with a BaseConsumer wrapping an ObserverResult, and add the resulting Disposable to
 * the inherited disposables set. Without a network, no request is made and only a message is
 * shown.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.BusinessLoader;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.IStoreEvaluateFragmentView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class StoreEvaluateFragmentPresenter extends BasePresenter<IStoreEvaluateFragmentView> {

    private BusinessLoader businessLoader;

    /**
     * Holds the view only through a WeakReference, and every callback below reads it again with
     * view.get() when the result arrives.
     */
    public StoreEvaluateFragmentPresenter(IStoreEvaluateFragmentView view) {
        this.view = new WeakReference<>(view);
        businessLoader = new BusinessLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * Requests the evaluation list for storeId with the second argument fixed at 1. The response
     * goes to showEvaluateFragment, and no loading indicator is shown or hidden here.
     */
    public void loadEvaluates(long storeId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            Disposable disposable = businessLoader.getStoreEvaluate(storeId,1)
                    .subscribe(new BaseConsumer(new ObserverResult<StoreEvaluateFragmentResponse>() {
                        @Override
                        public void onSuccess(StoreEvaluateFragmentResponse response) {

                            view.get().showEvaluateFragment(response);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // An error with code 0 ends silently, while any other code shows the
                            // server's message.
                            if (code != 0) {
                                view.get().showMessage(message);
                            }
                        }
                    }),(Throwable e) -> {
                        // Errors thrown by the stream itself, rather than error codes, land here
                        // and show the exception text.
                        view.get().showMessage(e.getMessage());
                    } );

            // Keeps the subscription in the shared CompositeDisposable so it can be disposed
            // together with the others.
            disposables.add(disposable);
        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    public void loadGoodEvaluates(long storeId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {

          Disposable disposable = businessLoader.getStoreGoodEvaluate(storeId)
                    .subscribe(new BaseConsumer(new ObserverResult<StoreGoodEvaluateResponse>() {
                    @Override
                    public void onSuccess(StoreGoodEvaluateResponse response) {
                        view.get().showGoodEvaluate(response);
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (code != 0) {
                            view.get().showMessage(message);
                        }
                    }
                }),(Throwable e) -> {
                      view.get().showMessage(e.getMessage());
                  });

            disposables.add(disposable);
        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }

    }
}
