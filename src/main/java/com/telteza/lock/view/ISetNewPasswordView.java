/*
 * New password view with one success callback, plus loading and authorization-error callbacks.
 */
package com.telteza.lock.view;

/**
 * 设置新密码
 */

public interface ISetNewPasswordView extends IBaseView,ILoadingView,IAuthorErrorView {

    void onPasswordSet();
}
