/*
 * Retrofit endpoint that checks the app version with an empty POST body; the Response wrapper
 * exposes the HTTP status.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.AppVersionResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.POST;

public interface AppVersionService {

    @POST("/app/updateAPP/update")
    Observable<Response<AppVersionResponse>> checkAppVersion();
}
