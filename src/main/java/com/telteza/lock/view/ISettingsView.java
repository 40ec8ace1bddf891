package com.telteza.lock.view;

/**
 * 设置
 */

public interface ISettingsView extends IBaseView,ILoadingView,IAuthorErrorView {
    /**
     * Logout errors and the cache size are reported to the view as text.
     */
    void onLogoutFailed(String msg);

    void showCacheSize(String cacheSize);

    void onLoggedOut();
}
