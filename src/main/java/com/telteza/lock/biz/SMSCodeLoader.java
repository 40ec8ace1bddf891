/*
 * Requests an SMS verification code for a phone number, with a flag argument passed straight to
 * the service.
 */
package com.telteza.lock.biz;

import com.google.gson.JsonObject;
import com.telteza.lock.api.SMSCodeService;
import com.telteza.lock.utils.RetrofitServiceManager;

import io.reactivex.Observable;

public class SMSCodeLoader extends ObjectLoader {

    private SMSCodeService service;

    public SMSCodeLoader() {
        this.service = RetrofitServiceManager.getInstance().create(SMSCodeService.class);
    }

    /**
     * 发送短信验证码请求
     *
     * @param phone
     * @param flag
     * @return
     */
    public Observable<JsonObject> requestSmsCode(String phone, String flag) {
        // The result is a raw JsonObject rather than a Response, so a non-2xx reply reaches
        // subscribers as onError.
        return schedule(service.sendSmsCode(phone, flag));
    }
}
