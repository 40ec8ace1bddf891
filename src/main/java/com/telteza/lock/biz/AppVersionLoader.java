/*
 * Checks the app version from the server. The constructor builds the Retrofit service, and
 * getAppVersion routes the call through schedule so it runs off the main thread.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.AppVersionService;
import com.telteza.lock.response.AppVersionResponse;
import com.telteza.lock.utils.RetrofitServiceManager;

import io.reactivex.Observable;

import retrofit2.Response;

public class AppVersionLoader extends ObjectLoader {
    private AppVersionService service;

    public AppVersionLoader() {
        service = RetrofitServiceManager.getInstance().create(AppVersionService.class);
    }

    /**
     * 检查更新
     *
     * @return
     */
    public Observable<Response<AppVersionResponse>> getAppVersion() {
        // No token is sent, so this works before login.
        return schedule(service.checkAppVersion());
    }
}
