/*
 * Runs an Alipay payment in two calls. payOrder fetches the pay parameters for an order from the
 * server and passes them to the view's startAlipay. payWithAlipay takes a PayTask and a parameter
 * string, runs the SDK payment, and reports the PayResult. Both calls subscribe through PayLoader
 * and add their subscriptions to one CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.alipay.sdk.PayResult;
import com.alipay.sdk.app.PayTask;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.PayLoader;
import com.telteza.lock.response.AliPayResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IPayCashierView;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayCashierPresenter extends BasePresenter<IPayCashierView> {

    private PayLoader payLoader;

    public PayCashierPresenter(IPayCashierView iPayCashierView) {
        super();
        // The view is held weakly, so the presenter does not keep it reachable; every callback
        // reaches it through view.get().
        this.view = new WeakReference<IPayCashierView>(iPayCashierView);
        payLoader = new PayLoader();
        disposables = new CompositeDisposable();
    }

    public void payOrder(long orderId) {

        // When offline, the view gets a message and no request or loading indicator is started.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        view.get().showLoading();

        Disposable disposable = payLoader
                .getAliPayParams(orderId)
                .subscribe(new BaseConsumer(new ObserverResult<AliPayResponse>() {
                    @Override
                    public void onError(int errorCode, String response) {
                        // Code 0 shows nothing, 19 goes to onAuthorError, and any other code shows
                        // the server's text; the indicator is hidden afterwards in each case.
                        switch (errorCode) {
                            case 0:
                                break;
                            case 19:
                                view.get().onAuthorError();
                                break;
                            default:
                                view.get().showMessage(response);
                                break;
                        }
                        view.get().hideLoading();
                    }

                    @Override
                    public void onSuccess(AliPayResponse response) {
                        // The response data is passed on as the Alipay parameter string.
                        view.get().startAlipay(response.getData());
                    }
                }), throwable -> {
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(disposable);
    }

    public void payWithAlipay(PayTask payTask, String payParams) {

        // payV2 is a blocking SDK call, so it is wrapped to run only when PayLoader's Observable
        // is subscribed; its result map is wrapped in PayResult and emitted once, and onComplete
        // is not called here.
        ObservableOnSubscribe<PayResult> onSubscribe =  (e) -> {
            Map<String,String> result = payTask.payV2(payParams, true);
            e.onNext(new PayResult(result));
        };

        Disposable disposable = payLoader.pay(onSubscribe)
                .subscribe(payResult -> {
                    view.get().onPayResult(payResult);
                }, throwable -> {
                    // This step never showed the loading indicator, so a failure only shows the
                    // throwable's message.
                    view.get().showMessage(throwable.getMessage());
                });

        disposables.add(disposable);
    }
}
