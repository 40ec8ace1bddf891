/*
 * Password recovery view with SMS countdown and loading callbacks; success is reported through
 * onLoginSuccess.
 */
package com.telteza.lock.view;

/**
 * 找回密码
 */

public interface IFindPasswordView extends IBaseView,ILoadingView,ISMSView {
    void onLoginSuccess();
}
