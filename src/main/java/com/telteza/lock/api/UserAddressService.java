/*
 * Retrofit endpoints to list, save and update the user's addresses, each with an authorization
 * header. Save and update send a caller-built RequestBody unchanged, while the list call POSTs an
 * empty body.
 */
package com.telteza.lock.api;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.AddressListResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserAddressService {

    @POST("app/userAddr/list")
    Observable<Response<AddressListResponse>> listUserAddresses(@Header("authorization") String authorization);

    @POST("app/userAddr/save")
    Observable<Response<CommonResp>> saveUserAddress(@Header("authorization") String authorization, @Body RequestBody body);

    @POST("app/userAddr/update")
    Observable<Response<CommonResp>> updateUserAddress(@Header("authorization") String authorization, @Body RequestBody body);
}
