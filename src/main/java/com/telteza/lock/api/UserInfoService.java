/*
 * Retrofit endpoints for account actions: password and SMS-code login, mobile verification and
 * change, profile update, logout and password changes. The login calls and updatePassword send no
 * authorization header, and the rest send one. Every call emits the full Response, so HTTP error
 * statuses arrive through onNext rather than onError.
 */
package com.telteza.lock.api;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.LoginResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserInfoService {

    @FormUrlEncoded
    @POST("app/user/loginByMobile")
    Observable<Response<LoginResponse>> loginWithMobileCode(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("app/user/verifyMobile")
    Observable<Response<CommonResp>> verifyMobile(@Header("authorization") String authorization,
                                                  @Field("mobile") String mobile,
                                                    @Field("code") String code);


    /**
     * The RequestBody is passed through unconverted, so the caller sets its media type and
     * content.
     */
    @POST("app/user/update")
    Observable<Response<CommonResp>> updateUserInfo(@Header("authorization") String authorization, @Body RequestBody body);

    @FormUrlEncoded
    @POST("app/user/login")
    Observable<Response<LoginResponse>> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("app/user/updateMobile")
    Observable<Response<CommonResp>> updateMobile(@Header("authorization") String authorization,
                                        @Field("newMobile") String newMobile,
                                        @Field("code") String code);

    @POST("app/user/logout")
    Observable<Response<CommonResp>> logout(@Header("authorization") String authorization);

    /**
     * Posts to the same path with the same fields as loginWithMobileCode.
     */
    @FormUrlEncoded
    @POST("app/user/loginByMobile")
    Observable<Response<LoginResponse>> loginByMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Identifies the account by mobile and current password instead of a token, whereas
     * updatePasswordByCode relies on the header.
     */
    @FormUrlEncoded
    @POST("app/user/updatePassword")
    Observable<Response<CommonResp>> updatePassword(@Field("mobile") String mobile,
                                                   @Field("password") String password,
                                                   @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("app/user/updateByCode")
    Observable<Response<CommonResp>> updatePasswordByCode(@Header("authorization") String authorization,
                                                          @Field("password") String newPassword);





}
