/*
 * Retrofit endpoints for reading a business's details, service items and evaluations, and for
 * listing businesses. Each call returns an Observable that emits the whole Response. Non-2xx
 * statuses therefore arrive through onNext and must be checked with isSuccessful(), while network
 * failures reach onError. All calls but the list take the business id as a URL path segment rather
 * than a form field. Only getStoreInfoWithToken sends an authorization header.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.BusinessListResponse;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;
import com.telteza.lock.response.StoreInfoFragmentResponse;
import com.telteza.lock.response.StoreInfoResponse;
import com.telteza.lock.response.StoreServiceFragmentResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BusinessService {

    @POST("app/business/info/{businessId}")
    Observable<Response<StoreInfoFragmentResponse>> getStoreDetail(@Path("businessId") long businessId);

    @POST("app/business/businessItem/{businessId}")
    Observable<Response<StoreServiceFragmentResponse>> getStoreServiceItems(@Path("businessId") long businessId);

    @POST("app/business/goodAssess/{businessId}")
    Observable<Response<StoreGoodEvaluateResponse>> getStoreGoodEvaluations(@Path("businessId") long businessId);

    @POST("app/business/assess/{businessId}")
    @FormUrlEncoded
    Observable<Response<StoreEvaluateFragmentResponse>> getStoreEvaluations(@Path("businessId") long businessId,
                                                                            @Field("page") int page,
                                                                            @Field("limit") int limit);

    @POST("app/business/top/{businessId}")
    Observable<Response<StoreInfoResponse>> getStoreInfo(@Path("businessId") long businessId);

    /**
     * Uses the same path id as getStoreInfo plus the header. Retrofit omits the header when
     * authorization is null rather than failing.
     */
    @POST("app/business/topWithToken/{businessId}")
    Observable<Response<StoreInfoResponse>> getStoreInfoWithToken(@Header("authorization") String authorization, @Path("businessId") long businessId);

    /**
     * Coordinates are sent through Double.toString, so a longitude of 116.4 becomes the field
     * value 116.4; type and paging are sent as decimal strings.
     */
    @POST("app/business/sortType")
    @FormUrlEncoded
    Observable<Response<BusinessListResponse>> listBusinessesBySortType(@Field("page") int page,
                                                                        @Field("limit") int limit,
                                                                        @Field("type") int type,
                                                                        @Field("longitude") double longitude,
                                                                        @Field("latitude") double latitude);
}
