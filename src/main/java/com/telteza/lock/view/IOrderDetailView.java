/*
 * Declares an order detail view covering deletion, completion and cancellation outcomes, detail
 * display, merchant mobile, Alipay payment and fee additions. It declares the same callbacks as
 * IOrderFragmentView, except that a detail callback takes the place of the list callback.
 */
package com.telteza.lock.view;

import com.alipay.sdk.PayResult;
import com.telteza.lock.response.FeeAdditionResponse;
import com.telteza.lock.response.UserOrderDetailResponse;

public interface IOrderDetailView extends IBaseView,ILoadingView,IAuthorErrorView {
    void onOrderDeleted();

    void onOrderCompleted();

    void onOrderCancelled();

    void showOrderDetail(UserOrderDetailResponse userOrderDetailResponse);

    /**
     * The merchant's mobile number has its own callback, separate from showMessage.
     */
    void showBusinessMobile(String mobile);

    void onPayResult(PayResult payResult);

    /**
     * The order string is the text input for an Alipay payment; its outcome comes back through
     * onPayResult.
     */
    void startAlipay(String orderInfo);

    void showFeeAddition(FeeAdditionResponse feeAdditionResponse);
}
