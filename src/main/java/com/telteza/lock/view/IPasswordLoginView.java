package com.telteza.lock.view;

/**
 * 密码登录
 */

public interface IPasswordLoginView extends IBaseView,ILoadingView {
    /**
     * Only success has its own callback; failures arrive through showMessage.
     */
    void onLoginSuccess();
}
