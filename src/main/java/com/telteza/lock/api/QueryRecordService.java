/*
 * Looks up a record by its number, placed as a string in the URL path with an empty POST body.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.LockSmithResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QueryRecordService {

    @POST("app/record/query/{recordNum}")
    Observable<Response<LockSmithResponse>> queryRecord(@Path("recordNum") String busNum);
}
