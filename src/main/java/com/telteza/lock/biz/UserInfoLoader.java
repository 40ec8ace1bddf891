/*
 * Builds Retrofit observables for account requests. One UserInfoService proxy, made by
 * RetrofitServiceManager when the loader is constructed, creates every call. Each call passes
 * through the schedule() inherited from ObjectLoader before it is returned. Callers subscribe to
 * the returned Observable<Response<...>> and read the body type named in each signature.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.UserInfoService;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.LoginResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Wraps UserInfoService calls and passes each Retrofit observable through schedule(). Methods that
 * read the "authorization" value from SpUtils send the stored token. loginBySms, loginByPassword,
 * loginWithMobileCode and updatePassword send none.
 */
public class UserInfoLoader extends ObjectLoader {
    /**
     * Created once in the constructor and shared by every method; nothing replaces it afterwards.
     */
    private UserInfoService userInfoService;

    public UserInfoLoader() {
        userInfoService = RetrofitServiceManager.getInstance().create(UserInfoService.class);
    }

    /**
     * Calls verifyMobile. updateMobile below sends a mobile and code to updateMobile
     * instead.
     */
    public Observable<Response<CommonResp>> verifyMobile(String mobile, String code) {
        // The token is read from SpUtils on each call rather than cached, so a token saved or
        // cleared after construction applies to the next request.
        return schedule(userInfoService.verifyMobile(SpUtils.getString
                ("authorization"), mobile, code));
    }

    public Observable<Response<CommonResp>> updateMobile(String newMobile, String code) {
        return schedule(userInfoService.updateMobile(SpUtils.getString
                ("authorization"), newMobile, code));
    }

    /**
     * Identifies the account by mobile and current password instead of the stored token, unlike
     * updatePasswordByCode.
     */
    public Observable<Response<CommonResp>> updatePassword(String mobile, String password, String newPassword) {
        return schedule(userInfoService.updatePassword(mobile, password, newPassword));
    }

    public Observable<Response<CommonResp>> logout() {
        // Sends only the stored token; this method does not clear the local value.
        return schedule(userInfoService.logout(SpUtils.getString
                ("authorization")));
    }

    public Observable<Response<CommonResp>> updateUserInfo(RequestBody body) {
        // The caller builds the whole RequestBody; it is forwarded as given, alongside the token.
        return schedule(userInfoService.updateUserInfo(SpUtils.getString
                ("authorization"), body));
    }

    public Observable<Response<LoginResponse>> loginBySms(String mobile, String code) {
        // Forwards to the service method loginByMobile; the two names differ.
        return schedule(userInfoService.loginByMobile(mobile, code));
    }

    public Observable<Response<LoginResponse>> loginByPassword(String mobile, String password) {
        // Forwards mobile and password to the service method login.
        return schedule(userInfoService.login(mobile, password));
    }

    public Observable<Response<LoginResponse>> loginWithMobileCode(String mobile, String code) {
        return schedule(userInfoService.loginWithMobileCode(mobile, code));
    }

    /**
     * newPassword goes as the second argument of updatePasswordByCode.
     */
    public Observable<Response<CommonResp>> updatePasswordByCode(String newPassword) {
        return schedule(userInfoService.updatePasswordByCode(SpUtils.getString("authorization"),
                newPassword));
    }
}
