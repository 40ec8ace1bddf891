package com.telteza.lock.view;

import com.alipay.sdk.PayResult;
import com.telteza.lock.response.FeeAdditionResponse;
import com.telteza.lock.response.UserOrderDetailResponse;

/**
 * The payment outcome arrives as an Alipay SDK PayResult through onPayResult.
 */
public interface IOrderDetailView extends IBaseView,ILoadingView,IAuthorErrorView {
    void onOrderDeleted();

    void onOrderCompleted();

    void onOrderCancelled();

    void showOrderDetail(UserOrderDetailResponse userOrderDetailResponse);

    /**
     * Payment error text has its own callback, separate from showMessage.
     */
    void showPaymentError(String msg);

    void onPayResult(PayResult payResult);

    void showRefundResult(String msg);

    void showFeeAddition(FeeAdditionResponse feeAdditionResponse);
}
