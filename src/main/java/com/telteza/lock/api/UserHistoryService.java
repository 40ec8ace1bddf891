/*
 * Retrofit endpoints that page through the user's browsing history and clear chosen entries, both
 * authorized by header and form-encoded.
 */
package com.telteza.lock.api;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.MyStepListResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserHistoryService {

    @FormUrlEncoded
    @POST("app/userHistory/list")
    Observable<Response<MyStepListResponse>> listUserHistory(@Header("authorization") String authorization,
                                                             @Field("page") int page,
                                                           @Field("limit") int limit );

    /**
     * Retrofit adds each array element as a separate itemIds field, so {3, 7} is sent as
     * itemIds=3&itemIds=7. An empty array sends no itemIds field.
     */
    @FormUrlEncoded
    @POST("app/userHistory/clearList")
    Observable<Response<CommonResp>> clearUserHistory(@Header("authorization") String authorization,
                                                      @Field("itemIds") long[] itemIds);
}
