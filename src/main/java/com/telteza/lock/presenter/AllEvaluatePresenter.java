/*
 * Fetches evaluations for one item and sends them to the evaluation view, either the full set from
 * getCommodityEvaluate or the subset from getCommodityGoodEvaluate. Both methods share one flow: a
 * network check, showLoading and a subscription through BaseConsumer. Success goes to a view
 * callback, while errors go to showMessage and hideLoading. Each subscription is added to
 * disposables so detach can cancel it, and two calls in a row run two separate requests.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.CommodityLoader;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.IAllEvaluateView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Loads a service item's evaluations, either the full set or the approved subset, each selected by
 * itemId.
 */
public class AllEvaluatePresenter extends BasePresenter<IAllEvaluateView> {
    /**
     * Supplies both evaluation requests.
     */
    private CommodityLoader commodityLoader;

    public AllEvaluatePresenter(IAllEvaluateView view) {
        this.view = new WeakReference<>(view);
        commodityLoader = new CommodityLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 获取商品所有评论
     */
    public void loadItemEvaluates(long itemId) {
        // Offline, only a message is shown and the loading indicator is not touched.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        view.get().showLoading();
        Disposable disposable = commodityLoader.getCommodityEvaluate(itemId)
                .subscribe(new BaseConsumer(
                        new ObserverResult<StoreEvaluateFragmentResponse>() {
                            @Override
                            public void onSuccess(StoreEvaluateFragmentResponse data) {
                                // The whole response object is handed over; hideLoading is not
                                // called on success.
                                view.get().showEvaluateFragment(data);
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                // Code 0 gives no message and every other code shows errorMessage;
                                // unlike the address presenters, code 19 has no separate case.
                                if (responseCode != 0)
                                    view.get().showMessage(errorMessage);
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    // Thrown errors are shown through the view's showMessage, not a toast, and
                    // then the indicator is hidden.
                    view.get().showMessage(throwable.getMessage());
                    view.get().hideLoading();
                });
        // Kept so that detach cancels the request if the view leaves first.
        disposables.add(disposable);
    }

    /**
     * 获取商品认可评论
     */
    public void loadGoodEvaluates(long itemId) {
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        view.get().showLoading();
        // Same steps as loadItemEvaluates, but for the approved subset, reported through
        // showGoodEvaluate.
        Disposable disposable = commodityLoader.getCommodityGoodEvaluate(itemId)
                .subscribe(new BaseConsumer(
                        new ObserverResult<StoreGoodEvaluateResponse>() {
                            @Override
                            public void onSuccess(StoreGoodEvaluateResponse data) {
                                view.get().showGoodEvaluate(data);
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                if (responseCode != 0)
                                    view.get().showMessage(errorMessage);
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    view.get().showMessage(throwable.getMessage());
                    view.get().hideLoading();
                });
        disposables.add(disposable);
    }
}
