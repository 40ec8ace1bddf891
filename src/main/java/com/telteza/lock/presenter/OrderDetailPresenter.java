/*
 * Drives the order detail screen by sending one request per user action through OrderLoader,
 * PayLoader or PhoneLoader and reporting the outcome to the weakly held IOrderDetailView. Every
 * network method first checks connectivity, then shows loading and subscribes. Server failures
 * arrive in ObserverResult.onError as a code and a message; stream errors arrive in the second
 * subscribe lambda and are shown as a toast. Each subscription, including the one in pay, is added
 * to the shared CompositeDisposable, so one dispose() of it cancels every pending request.
 * requestAlipayFeeOrder gives the view an Alipay order string through startAlipay, and pay runs an
 * Alipay SDK payment for an order string and returns the PayResult to the view.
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
import com.telteza.lock.response.UserOrderDetailResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IOrderDetailView;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    /**
     * Created once in the constructor and reused by every call. orderLoader serves detail,
     * complete, cancel and delete. payLoader serves the fee, Alipay order and payment calls.
     * phoneLoader serves only the business mobile lookup.
     */
    private OrderLoader orderLoader;
    private PayLoader payLoader;
    private PhoneLoader phoneLoader;

    public OrderDetailPresenter(IOrderDetailView view) {
        // The view is held through a WeakReference, so a pending request does not keep it
        // reachable. Each callback fetches it again with view.get() when it runs.
        this.view = new WeakReference<>(view);
        orderLoader = new OrderLoader();
        phoneLoader = new PhoneLoader();
        payLoader = new PayLoader();
        // This must be set before any method runs, since every request method adds its
        // subscription here.
        disposables = new CompositeDisposable();
    }

    /**
     * Loads one order and gives the whole response to showOrderDetail.
     */
    public void loadOrderDetail(long orderId) {
        // When offline, no loading is shown and no request starts. The view only receives the
        // network_unvalaible string, and the same rule holds in every method here except pay.
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            // The ObserverResult wrapped in BaseConsumer is the onNext side of this subscription.
            // The lambda after it is the onError side.
            Disposable disposable = orderLoader.getOrderDetail(orderId)
                    .subscribe(new BaseConsumer<>(new ObserverResult<UserOrderDetailResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            // Code 0 reports nothing. Code 19 goes to onAuthorError rather than to
                            // a message. Any other code, for example 5, shows the server's message
                            // text unchanged.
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
                            // hideLoading follows the switch, so loading ends whichever code
                            // arrived, including 0.
                            view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(UserOrderDetailResponse userOrderDetailResponse) {
                            // On success only showOrderDetail is called; hideLoading is not called
                            // from this presenter on this path.
                            view.get().showOrderDetail(userOrderDetailResponse);
                        }
                    }), throwable -> {
                        // Stream errors bypass the view's showMessage and toast the throwable's
                        // message directly, then end loading.
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            // Adding the subscription lets disposing the composite cancel this request together
            // with any others still running.
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Confirms that the order's service is done. Offline, error-code and throwable handling are
     * the same as in loadOrderDetail.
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
                                    OrderDetailPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderDetailPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderDetailPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(CommonResp commonResp) {
                            // On success the view only gets onOrderCompleted; this presenter does
                            // not reload the detail afterwards.
                            OrderDetailPresenter.this.view.get().onOrderCompleted();
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        OrderDetailPresenter.this.view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Cancels the order with reason 1. Offline and error handling are the same as in
     * loadOrderDetail.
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
                                    OrderDetailPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderDetailPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderDetailPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(CommonResp commonResp) {
                            // Success reports onOrderCancelled with no payload; the CommonResp
                            // body is not read.
                            OrderDetailPresenter.this.view.get().onOrderCancelled();
                        }
                    }), throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                        OrderDetailPresenter.this.view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Adds a service fee to an order and passes the full FeeAdditionResponse to showFeeAddition.
     * Offline and error handling follow loadOrderDetail.
     */
    public void addFee(long orderId, byte feeFlag, double fee) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            // The argument order changes here: addServiceFee takes orderId, fee, feeFlag, while
            // this method takes orderId, feeFlag, fee. For example, addFee(7, (byte) 2, 15.5)
            // calls addServiceFee(7, 15.5, (byte) 2).
            Disposable disposable = payLoader.addServiceFee(orderId, fee, feeFlag)
                    .subscribe(new BaseConsumer<>(new ObserverResult<FeeAdditionResponse>() {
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
                        public void onSuccess(FeeAdditionResponse feeAdditionResponse) {
                            view.get().showFeeAddition(feeAdditionResponse);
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
     * Looks up the business mobile number for an order. The code 0 / 19 / other handling matches
     * loadOrderDetail.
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
                            // Only the mobile string from the response reaches the view.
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
     * Requests an Alipay order for the order's fee and hands the response's data string to
     * startAlipay.
     */
    public void requestAlipayFeeOrder(long orderId) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            Disposable disposable = payLoader.getAliPayFeeOrder(orderId)
                    .subscribe(new BaseConsumer<>(new ObserverResult<AliPayResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            // There is no case 19 here, so an authorization failure shows its
                            // message through showMessage instead of calling onAuthorError.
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
     * Runs an Alipay payment for orderInfo. There is no network check and no loading indicator,
     * and the result or error goes straight to the view.
     */
    public void pay(PayTask alipay, String orderInfo) {
        // The SDK call sits inside the emitter, so it runs when payLoader.pay's observable is
        // subscribed. That happens just below, on whatever scheduler that observable uses.
        ObservableOnSubscribe<PayResult> onSubscribe = emitter -> {
            // payV2 blocks until the payment flow returns and gives back the SDK's result fields
            // as a map, which PayResult wraps. The true argument is the SDK's flag for showing its
            // own loading view.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);
            // Exactly one PayResult is emitted; onComplete is never called.
            emitter.onNext(payResult);
        };
        // Errors use showMessage rather than a toast and do not touch loading, since pay never
        // shows it.
        Disposable disposable = payLoader.pay(onSubscribe)
                .subscribe(payResult -> view.get().onPayResult(payResult)
                        , throwable -> view.get().showMessage(throwable.getMessage()));
        disposables.add(disposable);
    }

    /**
     * Deletes the order. Offline and error handling are the same as
     * in loadOrderDetail.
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
                                    OrderDetailPresenter.this.view.get().onAuthorError();
                                    break;

                                default:
                                    OrderDetailPresenter.this.view.get().showMessage(message);
                                    break;
                            }
                            OrderDetailPresenter.this.view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(CommonResp commonResp) {
                            // On success the view only receives onOrderDeleted; the CommonResp
                            // body is ignored.
                            OrderDetailPresenter.this.view.get().onOrderDeleted();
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
