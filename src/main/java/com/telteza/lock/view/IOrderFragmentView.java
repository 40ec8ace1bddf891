package com.telteza.lock.view;

import com.alipay.sdk.PayResult;
import com.telteza.lock.response.FeeAdditionResponse;
import com.telteza.lock.response.UserOrderListResponse;

/**
 * Shares the payment, refund and fee callbacks with IOrderDetailView, plus callbacks for empty,
 * refresh and load-more states.
 */
public interface IOrderFragmentView extends IBaseView,ILoadingView,IAuthorErrorView {
    void onOrderCompleted();

    void onOrderDeleted();

    void onOrderCancelled();

    void showOrderList(UserOrderListResponse commodityOrderListResponse);

    void showPaymentError(String msg);

    void onPayResult(PayResult payResult);

    void showRefundResult(String msg);

    void showFeeAddition(FeeAdditionResponse feeAdditionResponse);
}
