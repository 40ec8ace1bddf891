/*
 * Declares a view that receives a created order response, with loading and authorization-error
 * callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.CreateOrderResponse;

public interface ILockOrderView extends IBaseView,ILoadingView,IAuthorErrorView {

    void showCreatedOrder(CreateOrderResponse createOrderResponse);
}
