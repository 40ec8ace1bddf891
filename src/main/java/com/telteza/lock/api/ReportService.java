/*
 * Submits a report about a business with an authorization header and a caller-built RequestBody
 * sent unchanged, returning the full Response.
 */
package com.telteza.lock.api;

import com.telteza.lock.model.CommonResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ReportService {

    @POST("app/business/report")
    Observable<Response<CommonResp>> reportBusiness(@Header("authorization") String authorization,
                                                    @Body RequestBody body);
}
