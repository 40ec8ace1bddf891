package com.telteza.lock.biz;

import com.telteza.lock.api.PhoneService;
import com.telteza.lock.response.BusinessMobileResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Fetches a business phone number. It always sends the stored "authorization" token.
 */
public class PhoneLoader extends ObjectLoader {
    private PhoneService service;

    public PhoneLoader() {
        service = RetrofitServiceManager.getInstance().create(PhoneService.class);
    }

    /**
     * 获取商户电话
     *
     * @param userOrderId
     * @return
     */
    public Observable<Response<BusinessMobileResponse>> getBusinessMobile(long userOrderId) {
        // userOrderId is forwarded unchanged. The number is only returned through the response.
        return schedule(service.callBusiness(SpUtils.getString("authorization"), userOrderId));
    }
}
