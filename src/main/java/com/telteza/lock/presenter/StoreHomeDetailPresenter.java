/*
 * Loads a store's details, either publicly or with authorization, and updates its collection
 * state, reporting each result to the weakly held view. Each method checks connectivity first,
 * subscribes through BusinessLoader or CollectionLoader, and adds the Disposable to the inherited
 * set. The two store loads share showStoreInfo as their success target. They turn the loading
 * indicator on before the request and off again on the failure paths.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.BusinessLoader;
import com.telteza.lock.biz.CollectionLoader;
import com.telteza.lock.response.CollectionResponse;
import com.telteza.lock.response.StoreInfoResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.IStoreHomeDetailView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class StoreHomeDetailPresenter extends BasePresenter<IStoreHomeDetailView> {

    /**
     * BusinessLoader serves both store-info requests, and CollectionLoader is used only by
     * updateCollection.
     */
    private BusinessLoader businessLoader;
    private CollectionLoader collectionLoader;

    public StoreHomeDetailPresenter(IStoreHomeDetailView view) {
        this.view = new WeakReference<>(view);
        businessLoader = new BusinessLoader();
        collectionLoader = new CollectionLoader();
        disposables = new CompositeDisposable();
    }

    public void loadStoreInfo(long id) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            // The indicator is shown before subscribing, and in this method only onError and the
            // throwable handler call hideLoading.
            view.get().showLoading();
            Disposable disposable = businessLoader.getStoreInfo(id)
                    .subscribe(new BaseConsumer(new ObserverResult<StoreInfoResponse>() {
                        @Override
                        public void onSuccess(StoreInfoResponse response) {
                            view.get().showStoreInfo(response);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Code 0 skips the message but still hides the indicator on the
                            // following line.
                            if (code != 0) {
                                view.get().showMessage(message);
                            }
                            view.get().hideLoading();
                        }
                    }),(Throwable e)-> {
                        // Stream exceptions show their text and hide the indicator, matching the
                        // onError path.
                        view.get().showMessage(e.getMessage());
                        view.get().hideLoading();
                    });

            disposables.add(disposable);
        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Follows the same flow as loadStoreInfo but uses getStoreInfoWithAuth, and its error handler
     * singles out one code.
     */
    public void loadStoreDetail(long id) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showLoading();
            Disposable disposable = businessLoader.getStoreInfoWithAuth(id)
                    .subscribe(new BaseConsumer(new ObserverResult<StoreInfoResponse>() {
                        @Override
                        public void onSuccess(StoreInfoResponse response) {
                            view.get().showStoreInfo(response);
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (code != 0) {
                                // Code 19 calls onAuthorError instead of showing the message. For
                                // example, code 5 shows the message, code 19 triggers
                                // onAuthorError, and code 0 does neither.
                                if (code != 19) {
                                    view.get().showMessage(message);
                                } else {
                                    view.get().onAuthorError();
                                }
                            }
                            // Runs for every error code, including 0 and 19, so the indicator is
                            // cleared whichever branch ran.
                            view.get().hideLoading();
                        }
                    }),(Throwable e)-> {
                        view.get().showMessage(e.getMessage());
                        view.get().hideLoading();
                    });

            disposables.add(disposable);
        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Sends collection_status unchanged to CollectionLoader.updateCollection for store id. No
     * loading indicator is involved, and the response goes to showCollectionState.
     */
    public void updateCollection(long id, byte collection_status) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            Disposable disposable = collectionLoader.updateCollection(id, collection_status)
                    .subscribe(new BaseConsumer(new ObserverResult<CollectionResponse>() {
                        @Override
                        public void onSuccess(CollectionResponse response) {
                            view.get().showCollectionState(response);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // As in the other handlers, code 0 produces no message.
                            if(code != 0) {
                                view.get().showMessage(message);
                            }
                        }
                    }),(Throwable e)-> {
                view.get().showMessage(e.getMessage());
            });

            disposables.add(disposable);
        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

}
