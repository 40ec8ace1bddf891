/*
 * Phone change view combining SMS countdown, loading and authorization-error callbacks with a
 * success callback.
 */
package com.telteza.lock.view;

public interface IModifyPhoneView extends IBaseView,ILoadingView,IAuthorErrorView,ISMSView {

    void onPhoneModified();
}
