/*
 * Declares a view with one order-cancel success callback, plus loading and authorization-error
 * callbacks.
 */
package com.telteza.lock.view;

public interface ICancelOrderReasonView extends IBaseView,ILoadingView,IAuthorErrorView {

    void onCancelSuccess();
}
