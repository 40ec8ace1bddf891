/*
 * Retrofit endpoints for one item's detail and its evaluation lists, keyed by the item id in the
 * URL path and POSTed with an empty body. Only getCommodityDetailWithToken adds an authorization
 * header.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.CommodityDetailResponse;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CommodityService {

    @POST("app/item/list/{itemId}")
    Observable<Response<CommodityDetailResponse>> getCommodityDetail(@Path("itemId") long itemId);

    @POST("app/item/listWithToken/{itemId}")
    Observable<Response<CommodityDetailResponse>> getCommodityDetailWithToken(@Header("authorization") String authorization, @Path("itemId") long itemId);

    /**
     * Unlike the business evaluation call, this sends no page or limit.
     */
    @POST("app/item/itemAssessList/{itemId}")
    Observable<Response<StoreEvaluateFragmentResponse>> getCommodityEvaluations(@Path("itemId") long itemId);

    @POST("app/item/goodAssessList/{itemId}")
    Observable<Response<StoreGoodEvaluateResponse>> getCommodityGoodEvaluations(@Path("itemId") long itemId);
}
