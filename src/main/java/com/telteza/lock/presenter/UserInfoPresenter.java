/*
 * Uploads an avatar image and saves single user-info fields, reporting each outcome to the weakly
 * held view. Every method checks connectivity, shows the loading indicator, builds an OkHttp
 * request body, subscribes through a loader with a BaseConsumer, and adds the Disposable to the
 * inherited set. The two field-update methods send the same one-property JSON body and differ only
 * in which view callback runs on success. Error handling is shared: code 19 goes to onAuthorError,
 * code 0 is silent, and stream exceptions appear as a toast.
 */
package com.telteza.lock.presenter;

import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.ImageUploadLoader;
import com.telteza.lock.biz.UserInfoLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.PicUploadResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.JsonUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IUserInfoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the user info screen. Avatar uploads go through ImageUploadLoader, and
 * single-field updates go through userInfoLoader.updateUserInfo.
 */
public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    /**
     * Used by both updateUserInfo and updateUserField.
     */
    private UserInfoLoader userInfoLoader;
    /**
     * Used only by uploadAvatar.
     */
    private ImageUploadLoader imageUploadLoader;

    public UserInfoPresenter(IUserInfoView view) {
        this.view = new WeakReference<>(view);
        userInfoLoader = new UserInfoLoader();
        imageUploadLoader = new ImageUploadLoader();
        disposables = new CompositeDisposable();
    }


    /**
     * Sends imageFile as the multipart part "uploaded_file", under the file's own name. On
     * success, the returned file URL is passed to onAvatarUploaded.
     */
    public void uploadAvatar(File imageFile) {
        // Offline calls show a message and never touch the loading indicator.
        if (NetUtils.isNetworkAvailable(App.appContext)) {

            view.get().showLoading();
            // The whole file becomes the part's body with the multipart/form-data media type, and
            // OkHttp reads it when the request is written rather than at this point.
            RequestBody requestFile = RequestBody.create(MediaType
                    .parse("multipart/form-data"), imageFile);

            MultipartBody.Part body = MultipartBody.Part
                    .createFormData("uploaded_file", imageFile.getName(), requestFile);

            Disposable disposable = imageUploadLoader.uploadImage(body)
                    .subscribe(new BaseConsumer(new ObserverResult<PicUploadResponse>() {
                        @Override
                        public void onSuccess(PicUploadResponse entity) {

                            // Only the file URL from the response reaches the view, and this
                            // method updates no profile field itself.
                            view.get().onAvatarUploaded(entity.getFileUrl());
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (code != 0) {
                                // Code 19 calls onAuthorError instead of showing the message.
                                // Other nonzero codes show it, and code 0 shows nothing.
                                if (code != 19) {
                                    view.get().showMessage(message);
                                } else {
                                    view.get().onAuthorError();
                                }
                            }

                            // Runs after either branch, so every error code clears the indicator.
                            view.get().hideLoading();
                        }
                    }), (Throwable e) -> {
                        // Stream exceptions go to a toast through ToastUtils rather than the
                        // view's showMessage, and then the indicator is hidden.
                        ToastUtils.showToast(e.getMessage());
                        view.get().hideLoading();
                    });

            disposables.add(disposable);

        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Sends one field as a JSON object whose only property maps key to value. For key "k" and
     * value "v" the object is {"k":"v"}, and Gson adds a null value as a JSON null. Success calls
     * onUserInfoSaved.
     */
    public void updateUserInfo(String key, String value) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {

            view.get().showLoading();
            JsonObject json = new JsonObject();
            json.addProperty(key,value);
            // JsonUtils.toJson turns the JsonObject into text, which is sent with a UTF-8 JSON
            // content type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(json));

            Disposable disposable = userInfoLoader.updateUserInfo(body)
                    .subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
                        @Override
                        public void onSuccess(CommonResp entity) {
                            view.get().onUserInfoSaved();
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (code != 0) {
                                if (code != 19) {
                                    view.get().showMessage(message);
                                } else {
                                    view.get().onAuthorError();
                                }
                            }

                            // Cleared for every error code, including 0 and 19.
                            view.get().hideLoading();
                        }
                    }), (Throwable e) -> {
                        ToastUtils.showToast(e.getMessage());
                        view.get().hideLoading();
                    });

            disposables.add(disposable);

        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }

    /**
     * Builds exactly the same request as updateUserInfo, except that success calls onAvatarSaved
     * with the same value string that was sent in the body.
     */
    public void updateUserField(String key, String value) {
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showLoading();
            JsonObject json = new JsonObject();
            json.addProperty(key,value);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(json));

            Disposable disposable = userInfoLoader.updateUserInfo(body)
                    .subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
                        @Override
                        public void onSuccess(CommonResp entity) {
                            // The value is captured from the method parameter, so the callback
                            // reports exactly what was posted.
                            view.get().onAvatarSaved(value);
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (code != 0) {
                                if (code != 19) {
                                    view.get().showMessage(message);
                                } else {
                                    view.get().onAuthorError();
                                }
                            }

                            view.get().hideLoading();
                        }
                    }), (Throwable e) -> {
                        // As in uploadAvatar, exceptions appear as a toast and the indicator is
                        // hidden.
                        ToastUtils.showToast(e.getMessage());
                        view.get().hideLoading();
                    });

            disposables.add(disposable);

        } else {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }
}
