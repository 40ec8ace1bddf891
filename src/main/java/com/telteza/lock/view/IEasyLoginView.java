/*
 * Login view combining SMS countdown and loading callbacks with a success callback, but no
 * authorization-error callback.
 */
package com.telteza.lock.view;

/**
 * 快捷登录
 */

public interface IEasyLoginView extends IBaseView,ILoadingView,ISMSView {
    void onLoginSuccess();
}
