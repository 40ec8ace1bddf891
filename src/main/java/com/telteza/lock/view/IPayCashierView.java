package com.telteza.lock.view;

import com.alipay.sdk.PayResult;

/**
 * The Alipay order string arrives as text; the SDK result arrives as PayResult.
 */
public interface IPayCashierView extends IBaseView,ILoadingView,IAuthorErrorView {

    void startAlipay(String orderInfo);

    void onPayResult(PayResult payResult);
}
