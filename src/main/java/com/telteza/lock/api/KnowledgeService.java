/*
 * Retrofit endpoint that fetches one page of knowledge entries, sending page and limit as form
 * fields and no authorization header.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.knowledgeListResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface KnowledgeService {

    @FormUrlEncoded
    @POST("app/knowlege/list")
    Observable<Response<knowledgeListResponse>>listKnowledge(@Field("page")int page,@Field("limit")int limit);
}
