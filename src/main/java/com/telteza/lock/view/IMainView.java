/*
 * Main view contract that adds only an app version callback, like IAboutUsView.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.AppVersionResponse;

/**
 * 主页接口
 */

public interface IMainView extends IBaseView {

    void showAppVersion(AppVersionResponse appVersionResponse);
}
