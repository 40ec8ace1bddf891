/*
 * Requests an SMS code for a mobile number. Without the Response wrapper, a non-2xx status
 * surfaces as an HttpException through onError.
 */
package com.telteza.lock.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SMSCodeService {

    @FormUrlEncoded
    @POST("app/user/sendCode")
    Observable<JsonObject> sendSmsCode(@Field("mobile") String mobile, @Field("codeStatus") String codeStatus);
}
