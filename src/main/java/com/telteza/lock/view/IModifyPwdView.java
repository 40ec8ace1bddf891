/*
 * Password change view with one success callback, plus loading and authorization-error callbacks.
 */
package com.telteza.lock.view;

public interface IModifyPwdView extends IBaseView,ILoadingView,IAuthorErrorView {

    void onPasswordModified();
}
