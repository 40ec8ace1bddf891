/*
 * Splash view contract adding one no-argument callback for when the splash finishes.
 */
package com.telteza.lock.view;

/**
 * 启动页接口
 */

public interface ISplashView extends IBaseView {
    void onSplashFinished();
}
