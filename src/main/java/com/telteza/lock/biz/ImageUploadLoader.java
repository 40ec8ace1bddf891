/*
 * Uploads one multipart image for the logged-in user, sending the stored "authorization" token
 * through the scheduled pipeline.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.ImageUploadService;
import com.telteza.lock.response.PicUploadResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Response;

public class ImageUploadLoader extends ObjectLoader {

    private ImageUploadService service;

    public ImageUploadLoader() {
        this.service = RetrofitServiceManager.getInstance().create(ImageUploadService.class);
    }

    /**
     * 上传图片
     *
     * @param image
     * @return
     */
    public Observable<Response<PicUploadResponse>> uploadImage(MultipartBody.Part image) {
        // The part is sent exactly as the caller built it, including its field name and media
        // type.
        return schedule(service.uploadPicture(SpUtils.getString("authorization"), image));
    }
}
