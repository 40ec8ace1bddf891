/*
 * Sends report data in two separate requests. uploadImage posts an image file as multipart form
 * data and returns the stored file's URL through onPictureUploaded. submitReport posts a JSON body
 * and signals onReportSubmitted. Each request checks connectivity and shows the loading indicator.
 * Each routes server codes the same way: 0 silently, 19 to onAuthorError, others as a message.
 * Both subscriptions are added to one CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.ImageUploadLoader;
import com.telteza.lock.biz.ReportLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.PicUploadResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.JsonUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IReportView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportPresenter extends BasePresenter<IReportView> {

    /**
     * ReportLoader carries the JSON report and ImageUploadLoader the multipart image; each is
     * created once in the constructor.
     */
    private ReportLoader reportLoader;
    private ImageUploadLoader imageUploadLoader;

    public ReportPresenter(IReportView iReportView) {
        super();
        this.view = new WeakReference<IReportView>(iReportView);
        reportLoader = new ReportLoader();
        imageUploadLoader = new ImageUploadLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 提交报告信息
     */
    public void submitReport(JsonObject params) {

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            // The text comes from App.appContext.getString rather than StringUtils, but it is the
            // same string resource.
            view.get().showMessage(App.appContext.getString(R.string.network_unvalaible));
            return;
        }

        view.get().showLoading();

        // The JsonObject is serialized by JsonUtils and sent as a UTF-8 JSON body. Nothing is
        // added here, so params must already hold every field the request needs.
        RequestBody report = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));

        Disposable disposable = reportLoader.submitReport(report)
                .subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
                    @Override
                    public void onError(int errorCode, String response) {
                        switch (errorCode) {
                            case 0:
                                break;
                            case 19:
                                view.get().onAuthorError();
                                break;
                            default:
                                view.get().showMessage(response);
                                break;
                        }
                        view.get().hideLoading();
                    }

                    @Override
                    public void onSuccess(CommonResp response) {
                        // The CommonResp content is not read; only the completion signal reaches
                        // the view.
                        view.get().onReportSubmitted();
                    }
                }), throwable -> {
                    // Throwables from the stream show a toast and hide the indicator, the same as
                    // a server error.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(disposable);
    }

    public void uploadImage(File imageFile) {

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        view.get().showLoading();

        // OkHttp reads the file when it writes the body, so imageFile must still exist and be
        // readable while the request runs.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestFile);

        Disposable disposable = imageUploadLoader.uploadImage(body)
                .subscribe(new BaseConsumer(new ObserverResult<PicUploadResponse>() {
                    @Override
                    public void onError(int errorCode, String response) {
                        switch (errorCode) {
                            case 0:
                                break;
                            case 19:
                                view.get().onAuthorError();
                                break;
                            default:
                                view.get().showMessage(response);
                                break;
                        }
                        view.get().hideLoading();
                    }

                    @Override
                    public void onSuccess(PicUploadResponse response) {
                        // Only getFileUrl from the upload response reaches the view.
                        view.get().onPictureUploaded(response.getFileUrl());
                    }
                }), throwable -> {
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(disposable);
    }
}
