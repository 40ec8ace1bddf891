/*
 * Retrofit endpoints for an order's life: listing, detail, creation, cancelling, completion,
 * deletion, and the evaluations tied to orders. Every call sends an authorization header and emits
 * the whole Response, so callers check the status before reading the body. Order ids go in the URL
 * path and list filters in form fields. Creation and evaluation saving take a caller-built
 * RequestBody, and the content type comes from that body.
 */
package com.telteza.lock.api;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.CreateOrderResponse;
import com.telteza.lock.response.EvaluateResultResponse;
import com.telteza.lock.response.MyEvaluateListResponse;
import com.telteza.lock.response.UserOrderDetailResponse;
import com.telteza.lock.response.UserOrderListResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderService {

    /**
     * The Java parameter is named status but the form field is type; the value is sent as its
     * decimal string.
     */
    @FormUrlEncoded
    @POST("app/userOrder/list")
    Observable<Response<UserOrderListResponse>> listUserOrders(@Header("authorization") String authorization,
                                                               @Field("page") int page,
                                                               @Field("limit") int limit,
                                                               @Field("type") int status);

    @POST("app/userOrder/query/{userOrderId}")
    Observable<Response<UserOrderDetailResponse>> getUserOrderDetail(@Header("authorization") String authorization,
                                                                     @Path("userOrderId") long userOrderId);

    /**
     * num is a byte, so callers must fit it into -128..127. Retrofit sends it as its decimal
     * string, so (byte) 3 gives num=3.
     */
    @FormUrlEncoded
    @POST("app/userOrder/cancelOrder/{userOrderId}")
    Observable<Response<CommonResp>> cancelUserOrder(@Header("authorization") String authorization,
                                                     @Path("userOrderId") long userOrderId,
                                                     @Field("num") byte num);
    @POST("app/userOrder/complete/{userOrderId}")
    Observable<Response<CommonResp>> completeUserOrder(@Header("authorization") String authorization,
                                                       @Path("userOrderId") long userOrderId);

    /**
     * The body is sent as given with no converter applied, so the caller must set its media type,
     * such as JSON.
     */
    @POST("app/userOrder/createOrder")
    Observable<Response<CreateOrderResponse>> createOrder(@Header("authorization") String authorization, @Body RequestBody body);

    @POST("app/userOrder/deleteOrder/{userOrderId}")
    Observable<Response<CommonResp>> deleteUserOrder(@Header("authorization") String authorization,
                                                     @Path("userOrderId") long userOrderId);

    @POST("app/userOrderAssess/save")
    Observable<Response<CommonResp>> saveOrderEvaluation(@Header("authorization") String authorization, @Body RequestBody body);

    @FormUrlEncoded
    @POST("app/userOrderAssess/list")
    Observable<Response<MyEvaluateListResponse>> listMyEvaluations(@Header("authorization") String authorization,
                                                                   @Field("page") int page,
                                                                   @Field("limit") int limit);
    /**
     * Looks up the result by the order id in the path, with an empty POST body.
     */
    @POST("app/userOrderAssess/assessComplete/{userOrderId}")
    Observable<Response<EvaluateResultResponse>> getEvaluateResult(@Header("authorization") String authorization,
                                                                   @Path("userOrderId") long userOrderId);

}
