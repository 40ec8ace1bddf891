/*
 * Retrofit endpoints for the signed-in user's collected businesses: one pages through them near a
 * location, the other changes whether a business is collected. Both send an authorization header
 * and form-encoded fields, and emit the full Response, so HTTP errors must be checked by the
 * caller.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.CollectionListResponse;
import com.telteza.lock.response.CollectionResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CollectionService {

    @FormUrlEncoded
    @POST("app/userCollection/businessList")
    Observable<Response<CollectionListResponse>> listCollectedBusinesses(@Header("authorization") String authorization,
                                                                         @Field("page") int page,
                                                                         @Field("limit") int limit,
                                                                         @Field("longitude") double longitude,
                                                                         @Field("latitude") double latitude);

    /**
     * The business id travels in the path and type in the form body as its decimal string, so 1
     * becomes type=1.
     */
    @FormUrlEncoded
    @POST("app/business/collect/{businessId}")
    Observable<Response<CollectionResponse>> collectBusiness(@Header("authorization") String authorization,
                                                             @Path("businessId") long businessId,
                                                             @Field("type") int type);



}
