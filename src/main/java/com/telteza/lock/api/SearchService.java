/*
 * Retrofit endpoints for search: hot terms, cities, the user's search history, and business
 * keyword search near a location. The history calls and searchBusinessesWithToken need an
 * authorization header, and the rest need none. All of them emit the full Response.
 */
package com.telteza.lock.api;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.BusinessListResponse;
import com.telteza.lock.response.SearchListResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SearchService {

    @POST("app/business/hotSearchList")
    Observable<Response<SearchListResponse>> listHotSearches();

    @POST("app/business/selectCity")
    Observable<Response<SearchListResponse>> listCities();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the other calls here.
     */
    @POST("/app/business/clearHistory")
    Observable<Response<CommonResp>> clearSearchHistory(@Header("authorization") String authorization);

    @POST("app/business/searchHistory")
    Observable<Response<SearchListResponse>> listSearchHistory(@Header("authorization") String authorization);

    /**
     * The keyword is URL-encoded into the form body, and the coordinates are sent through
     * Double.toString.
     */
    @FormUrlEncoded
    @POST("app/business/search")
    Observable<Response<BusinessListResponse>> searchBusinesses(@Field("keyWord") String keyword,
                                                                @Field("longitude") double lon,
                                                                @Field("latitude") double lat);

    @FormUrlEncoded
    @POST("app/business/searchWithToken")
    Observable<Response<BusinessListResponse>> searchBusinessesWithToken(@Header("authorization") String authorization,
                                                                         @Field("keyWord") String keyword,
                                                                         @Field("longitude") double lon,
                                                                         @Field("latitude") double lat);






}
