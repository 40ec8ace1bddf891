/*
 * Uploads one picture as a multipart POST with an authorization header.
 */
package com.telteza.lock.api;

import com.telteza.lock.response.PicUploadResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadService {

    @Multipart
    @POST("app/pic/upload")
    Observable<Response<PicUploadResponse>> uploadPicture(@Header("authorization") String authorization, @Part MultipartBody.Part img);

}
