package com.telteza.lock.view;

import com.alipay.sdk.PayResult;

/**
 * Payment errors arrive as text; the SDK result arrives as PayResult.
 */
public interface IPayCashierView extends IBaseView,ILoadingView,IAuthorErrorView {

    void showPaymentError(String msg);

    void onPayResult(PayResult payResult);
}
