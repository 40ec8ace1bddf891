/*
 * Declares a view that receives app version data alongside the base text messages.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.AppVersionResponse;

/**
 * 关于我们
 */

public interface IAboutUsView extends IBaseView {
    void showAppVersion(AppVersionResponse appVersionResponse);
}
