package com.telteza.lock.view;

import com.alipay.sdk.PayResult;
import com.telteza.lock.response.FeeAdditionResponse;
import com.telteza.lock.response.UserOrderListResponse;

/**
 * Shares the merchant phone, payment and fee callbacks with IOrderDetailView, plus callbacks for
 * completed, deleted and cancelled orders.
 */
public interface IOrderFragmentView extends IBaseView,ILoadingView,IAuthorErrorView {
    void onOrderCompleted();

    void onOrderDeleted();

    void onOrderCancelled();

    void showOrderList(UserOrderListResponse userOrderListResponse);

    void showBusinessMobile(String mobile);

    void onPayResult(PayResult payResult);

    void startAlipay(String orderInfo);

    void showFeeAddition(FeeAdditionResponse feeAdditionResponse);
}
