/*
 * Combines SMS countdown, loading and authorization-error callbacks with one phone-checked
 * callback.
 */
package com.telteza.lock.view;

public interface ICheckPhoneView extends IBaseView,ILoadingView,IAuthorErrorView,ISMSView {

    void onPhoneChecked();
}
