/*
 * Sends an order cancellation with a reason code and reports the result to the cancel-reason view.
 * cancelOrder checks the network, shows loading and subscribes through BaseConsumer. Success calls
 * onCancelSuccess, errors go to a code switch, and the subscription joins disposables so detach
 * can cancel it.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.OrderLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ICancelOrderReasonView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Cancels an order with the reason the user picked.
 */
public class CancelOrderReasonPresenter extends BasePresenter<ICancelOrderReasonView> {
    /**
     * Supplies the cancel request.
     */
    private OrderLoader orderLoader;

    public CancelOrderReasonPresenter(ICancelOrderReasonView view) {
        this.view = new WeakReference<>(view);
        orderLoader = new OrderLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 取消订单
     */
    public void cancelOrder(long orderId, byte reason) {
        // reason is sent exactly as the caller passes it. This class does not pick the reason
        // value.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            // Offline, the request is skipped and no loading indicator is shown.
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        view.get().showLoading();
        Disposable disposable = orderLoader.cancelOrder(orderId, reason)
                .subscribe(new BaseConsumer(
                        new ObserverResult<CommonResp>() {
                            @Override
                            public void onSuccess(CommonResp data) {
                                // Success only calls onCancelSuccess; hideLoading is not called on
                                // this path.
                                view.get().onCancelSuccess();
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                // Code 0 shows nothing, 19 calls onAuthorError, and any other code
                                // shows errorMessage; for example, code 7 shows the server text
                                // unchanged.
                                switch (responseCode) {
                                    case 0:
                                        break;
                                    case 19:
                                        view.get().onAuthorError();
                                        break;
                                    default:
                                        view.get().showMessage(errorMessage);
                                        break;
                                }
                                // Reached for every error code, so the indicator also clears on 0
                                // and 19.
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    // Thrown errors appear as a toast, and then the indicator is hidden.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });
        disposables.add(disposable);
    }
}
