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
 * read the "authorization" value from SpUtils send the stored token. loginByPassword, loginBySms,
 * registerUser and modifyUserInfoWithToken send none.
 */
public class UserInfoLoader extends ObjectLoader {
    private UserInfoService userInfoService;

    public UserInfoLoader() {
        userInfoService = RetrofitServiceManager.getInstance().create(UserInfoService.class);
    }

    /**
     * Calls verifyMobile. modifyUserField below sends the same code and mobile to updateMobile
     * instead.
     */
    public Observable<Response<CommonResp>> modifyUserInfo(String code, String mobile) {
        return schedule(userInfoService.verifyMobile(SpUtils.getString
                ("authorization"), code, mobile));
    }

    public Observable<Response<CommonResp>> modifyUserField(String code, String mobile) {
        return schedule(userInfoService.updateMobile(SpUtils.getString
                ("authorization"), code, mobile));
    }

    public Observable<Response<CommonResp>> modifyUserInfoWithToken(String code, String mobile, String password) {
        return schedule(userInfoService.resetPassword(code, mobile, password));
    }

    /**
     * Sends the logout request with the stored token.
     */
    public Observable<Response<CommonResp>> loadUserInfo() {
        return schedule(userInfoService.logout(SpUtils.getString
                ("authorization")));
    }

    public Observable<Response<CommonResp>> uploadUserPic(RequestBody body) {
        return schedule(userInfoService.updateUserInfo(SpUtils.getString
                ("authorization"), body));
    }

    public Observable<Response<LoginResponse>> loginByPassword(String mobile, String password) {
        return schedule(userInfoService.loginByMobile(mobile, password));
    }

    public Observable<Response<LoginResponse>> loginBySms(String mobile, String authCode) {
        return schedule(userInfoService.login(mobile, authCode));
    }

    public Observable<Response<LoginResponse>> registerUser(String mobile, String password) {
        return schedule(userInfoService.loginWithMobileCode(mobile, password));
    }

    /**
     * nickName goes as the second argument of updatePasswordByCode.
     */
    public Observable<Response<CommonResp>> modifyNickName(String nickName) {
        return schedule(userInfoService.updatePasswordByCode(SpUtils.getString("authorization"),
                nickName));
    }
}
