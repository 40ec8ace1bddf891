package com.telteza.lock.view;

/**
 * 设置
 */

public interface ISettingsView extends IBaseView,ILoadingView,IAuthorErrorView {
    /**
     * Setting errors and logout results are reported to the view as text.
     */
    void showSettingError(String msg);

    void showLogoutResult(String msg);

    void onCacheCleared();
}
