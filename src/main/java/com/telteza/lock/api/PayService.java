/*
 * Retrofit endpoints that add a fee to an order and create Alipay payment orders, each with an
 * authorization header and form-encoded fields.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.AliPayResponse;
import com.telteza.lock.response.FeeAdditionResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PayService {

    /**
     * price goes through Double.toString, so 10000000.0 is sent as 1.0E7 and 0.0001 as 1.0E-4.
     * type is a byte sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("app/userOrder/addService/{userOrderId}")
    Observable<Response<FeeAdditionResponse>> addServiceFee(@Header("authorization") String authorization,
                                                            @Path("userOrderId") long userOrderId,
                                                            @Field("price") double price,
                                                            @Field("type") byte type);
    /**
     * Here the order id is a form field, not a path segment as in addServiceFee.
     */
    @FormUrlEncoded
    @POST("app/alipay/createOrder")
    Observable<Response<AliPayResponse>> createAlipayOrder(@Header("authorization") String authorization, @Field("userOrderId") long userOrderId);

    @FormUrlEncoded
    @POST("app/alipay/addFee")
    Observable<Response<AliPayResponse>> addAlipayFee(@Header("authorization") String authorization, @Field("userOrderId") long userOrderId);

}
