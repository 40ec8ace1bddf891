/*
 * Asks for the business phone of an order, identified by the order id in the path and sent with an
 * authorization header. Status checks are left to the caller.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.BusinessMobileResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PhoneService {

    @POST("app/userOrder/callBusiness/{userOrderId}")
    Observable<Response<BusinessMobileResponse>> callBusiness(@Header("authorization") String authorization,
                                                              @Path("userOrderId") long userOrderId);
}
