/*
 * Drives an order list screen. Five methods fetch orders from an offset, either all orders or
 * those pending payment, service, confirmation or evaluation, and all five feed the same
 * showOrderList. The remaining methods act on one order by id: adding a fee, fetching the business
 * mobile, getting and running an Alipay payment, and completing, cancelling or deleting. Every
 * network method checks connectivity, shows loading, subscribes to a loader observable, and adds
 * the subscription to the shared CompositeDisposable. Failures map the same way throughout: code 0
 * is silent, 19 calls onAuthorError except in requestAlipayFeeOrder, other codes show the message,
 * and stream errors become a toast.
 */
package com.telteza.lock.presenter;

import com.alipay.sdk.PayResult;
import com.alipay.sdk.app.PayTask;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.OrderLoader;
import com.telteza.lock.biz.PayLoader;
import com.telteza.lock.biz.PhoneLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.AliPayResponse;
import com.telteza.lock.response.BusinessMobileResponse;
import com.telteza.lock.response.FeeAdditionResponse;
import com.telteza.lock.response.UserOrderListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IOrderFragmentView;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderFragmentPresenter extends BasePresenter<IOrderFragmentView> {

    /**
     * Created once and reused by every request. orderLoader backs the five list queries plus
     * complete, cancel and delete. payLoader backs the fee, Alipay order and payment calls, and
     * phoneLoader backs only the mobile lookup.
     */
    private OrderLoader orderLoader;
    private PayLoader payLoader;
    private PhoneLoader phoneLoader;

    public OrderFragmentPresenter(IOrderFragmentView view) {
        // The view is held weakly so this presenter does not keep it reachable. Callbacks read it
        // again through view.get() when they fire.
        this.view = new WeakReference<>(view);
        orderLoader = new OrderLoader();
        payLoader = new PayLoader();
        phoneLoader = new PhoneLoader();
        // This must exist before any request method runs, because each one adds its subscription
        // here. Disposing it cancels all of them together.
        disposables = new CompositeDisposable();
    }

    /**
     * Fetches all orders starting at offset, which is passed through unchanged, and gives the
     * whole UserOrderListResponse to showOrderList.
     */
    public void loadOrders(int offset) {
        // When offline, loading is never shown and no request is made. Only the network_unvalaible
        // string reaches the view, and this holds for every method here except pay.
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            // The ObserverResult wrapped in BaseConsumer is the onNext side of this subscription.
            // The lambda after it is the onError side.
            Disposable disposable = orderLoader.getAllOrders(offset)
                    .subscribe(new BaseConsumer<>(new ObserverResult<UserOrderListResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            // Code 0 reports nothing. Code 19 calls onAuthorError. Any other code,
                            // such as 3, shows the server message as given.
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            // Loading ends after the switch, so it ends for every error code,
                            // including 0.
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(UserOrderListResponse orderList) {
                            // On success only showOrderList runs; hideLoading is not called from
                            // here on this path.
                            OrderFragmentPresenter.this.view.get().showOrderList(orderList);
                        }
                    }), throwable -> {
                        // Stream errors toast the throwable's message instead of using the view's
                        // showMessage, then end loading.
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            // Kept in the composite so one dispose() can cancel this request along with any other
            // pending ones.
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Loads orders pending payment from offset. Offline, error-code and throwable handling
     * match loadOrders.
     */
    public void loadPendingPaymentOrders(int offset) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            // The only difference from loadOrders is the loader method; the offset and all
            // callbacks are the same.
            Disposable disposable = orderLoader.getPendingPaymentOrders(offset)
                    .subscribe(new BaseConsumer<>(new ObserverResult<UserOrderListResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(UserOrderListResponse orderList) {
                            // The same showOrderList receives every filtered list. The view
                            // therefore cannot tell from the callback which of the five queries
                            // produced the result; only the call it made tells it that.
                            OrderFragmentPresenter.this.view.get().showOrderList(orderList);
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Loads orders pending service from offset. Handling matches loadOrders.
     */
    public void loadPendingServiceOrders(int offset) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            // The pending-service query; the response goes to the same showOrderList as the other
            // four list methods.
            Disposable disposable = orderLoader.getPendingServiceOrders(offset)
                    .subscribe(new BaseConsumer<>(new ObserverResult<UserOrderListResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(UserOrderListResponse orderList) {
                            OrderFragmentPresenter.this.view.get().showOrderList(orderList);
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }


    /**
     * Loads orders pending confirmation from offset. Handling matches loadOrders.
     */
    public void loadPendingConfirmOrders(int offset) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            // The pending-confirmation query, with offset forwarded unchanged.
            Disposable disposable = orderLoader.getPendingConfirmOrders(offset)
                    .subscribe(new BaseConsumer<>(new ObserverResult<UserOrderListResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(UserOrderListResponse orderList) {
                            OrderFragmentPresenter.this.view.get().showOrderList(orderList);
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Loads orders pending evaluation from offset. Handling matches loadOrders.
     */
    public void loadPendingEvaluateOrders(int offset) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            // The pending-evaluation query; callbacks are identical to loadOrders.
            Disposable disposable = orderLoader.getPendingEvaluateOrders(offset)
                    .subscribe(new BaseConsumer<>(new ObserverResult<UserOrderListResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(UserOrderListResponse orderList) {
                            OrderFragmentPresenter.this.view.get().showOrderList(orderList);
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Adds a fee to one order and passes the full FeeAdditionResponse to showFeeAddition. Offline
     * and error handling match loadOrders.
     */
    public void addFee(long orderId, byte feeFlag, double fee) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            // Parameters are reordered at the call: this method takes orderId, feeFlag, fee, but
            // addServiceFee takes orderId, fee, feeFlag. For example, addFee(9, (byte) 1, 20.0)
            // calls addServiceFee(9, 20.0, (byte) 1).
            Disposable disposable = payLoader.addServiceFee(orderId, fee, feeFlag)
                    .subscribe(new BaseConsumer<>(new ObserverResult<FeeAdditionResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(FeeAdditionResponse userOrderDetailResponse) {
                            OrderFragmentPresenter.this.view.get().showFeeAddition(userOrderDetailResponse);
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            this.disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Looks up the business mobile for an order and passes only the mobile string from the
     * response to showBusinessMobile. Codes 0 and 19 are handled as in loadOrders.
     */
    public void loadBusinessMobile(long orderId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            Disposable disposable = phoneLoader.getBusinessMobile(orderId)
                    .subscribe(new BaseConsumer<>(new ObserverResult<BusinessMobileResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                     view.get().onAuthorError();
                                    break;

                                default:
                                     view.get().showMessage(message);
                                    break;
                            }
                            view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(BusinessMobileResponse response) {
                            view.get().showBusinessMobile(response.getMobile());
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }


    /**
     * Runs an Alipay payment for orderInfo. There is no connectivity check and no loading
     * indicator, and results and errors go straight to the view.
     */
    public void pay(PayTask alipay, String orderInfo) {
        // The SDK call is inside the emitter, so it runs when payLoader.pay's observable is
        // subscribed just below, on whatever scheduler that observable uses.
        ObservableOnSubscribe<PayResult> onSubscribe = emitter -> {
            // payV2 blocks until the payment flow returns and yields the SDK's result fields as a
            // map, which PayResult wraps. The true argument is the SDK's flag for showing its own
            // loading view.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);
            // Exactly one PayResult is emitted, and onComplete is never signalled.
            emitter.onNext(payResult);
        };
        // Failures go to showMessage, not a toast, and loading is left alone because pay never
        // shows it.
        Disposable disposable = payLoader.pay(onSubscribe)
                .subscribe(payResult -> view.get().onPayResult(payResult)
                , throwable -> view.get().showMessage(throwable.getMessage()));
        disposables.add(disposable);
    }

    /**
     * Requests an Alipay order for the order's fee and passes the response's data string to
     * startAlipay, for example for later use with pay.
     */
    public void requestAlipayFeeOrder(long orderId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            Disposable disposable = payLoader.getAliPayFeeOrder(orderId)
                    .subscribe(new BaseConsumer<>(new ObserverResult<AliPayResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            // There is no case 19 here, so an authorization failure appears as its
                            // message instead of triggering onAuthorError.
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                default:
                                    view.get().showMessage(message);
                                    break;
                            }
                            view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(AliPayResponse orderInfoResponse) {
                            view.get().startAlipay(orderInfoResponse.getData());
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Confirms that the order's service is done. Offline, error-code and throwable handling match
     * loadOrders.
     */
    public void completeOrder(long orderId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            Disposable disposable = orderLoader.completeOrder(orderId)
                    .subscribe(new BaseConsumer<>(new ObserverResult<CommonResp>() {
                        @Override
                        public void onError(int code, String message) {
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(CommonResp commonResp) {
                            // Success only signals onOrderCompleted; the list is not reloaded by
                            // this presenter.
                            OrderFragmentPresenter.this.view.get().onOrderCompleted();
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        OrderFragmentPresenter.this.view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Cancels the order with reason 1, using the same handling as loadOrders.
     */
    public void cancelOrder(long orderId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            Disposable disposable = orderLoader.cancelOrder(orderId, (byte) 1)
                    .subscribe(new BaseConsumer<>(new ObserverResult<CommonResp>() {
                        @Override
                        public void onError(int code, String message) {

                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(CommonResp commonResp) {
                            // Success reports onOrderCancelled without reading the CommonResp
                            // body.
                            OrderFragmentPresenter.this.view.get().onOrderCancelled();
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Deletes the order. Handling matches loadOrders.
     */
    public void deleteOrder(long orderId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            Disposable disposable = orderLoader.deleteOrder(orderId)
                    .subscribe(new BaseConsumer<>(new ObserverResult<CommonResp>() {
                        @Override
                        public void onError(int code, String message) {
                            switch (code) {
                                case 0:
                                    // nothing to report
                                    break;

                                case 19:
                                    OrderFragmentPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderFragmentPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderFragmentPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(CommonResp commonResp) {
                            // Success only calls onOrderDeleted; removing the order from the shown
                            // list is left to the view.
                            OrderFragmentPresenter.this.view.get().onOrderDeleted();
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }
}
