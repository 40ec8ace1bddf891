package com.telteza.lock.view;

/**
 * 密码登录
 */

public interface IPasswordLoginView extends IBaseView,ILoadingView {
    /**
     * Only failure has its own callback; success is not declared here.
     */
    void onLoginFailed();
}
