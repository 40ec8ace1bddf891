/*
 * Sends an order evaluation and uploads its pictures. submitEvaluation posts a JSON body through
 * the order loader and passes the response to onEvaluateSubmitted. uploadPicture posts one file as
 * a multipart part and returns the server's file URL through onPictureUploaded. Both methods check
 * the network first and show loading. Error code 19 goes to onAuthorError and any other non-zero
 * code to showMessage. Each subscription is kept in the shared CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.ImageUploadLoader;
import com.telteza.lock.biz.OrderLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.PicUploadResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.JsonUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IEvaluateView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EvaluatePresenter extends BasePresenter<IEvaluateView> {
    private OrderLoader orderLoader;
	private ImageUploadLoader imageUploadLoader;

    public EvaluatePresenter(IEvaluateView view) {
        super();
        this.view = new WeakReference<>(view);
        orderLoader = new OrderLoader();
	    imageUploadLoader = new ImageUploadLoader();
	    disposables = new CompositeDisposable();
    }

    public void submitEvaluation(JsonObject jsonObject) {
	    if (!NetUtils.isNetworkAvailable(App.appContext)) {
		    view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
		    return;
	    }
	
		view.get().showLoading();
	    // The JsonObject is serialized to a string and sent as a UTF-8 JSON body, so the caller
	    // must build the whole payload.
	    RequestBody requestBody = RequestBody.create(
			    MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(jsonObject));
	    Disposable disposable = orderLoader.submitEvaluate(requestBody)
			    .subscribe(new BaseConsumer<>(new ObserverResult<CommonResp>() {
				    @Override
				    public void onError(int errCode, String errorMsg) {
					    // Code 0 shows nothing; 19 sends the view to its authorization handling
					    // instead of showing text; loading is hidden in every case.
					    if (errCode != 0) {
						    switch (errCode) {
							    //未授权
							    case 19 :
								    view.get().onAuthorError();
								    break;
							
							    default:
								    view.get().showMessage(errorMsg);
								    break;
						    }
					    }
					    view.get().hideLoading();
				    }
			    
				    @Override
				    public void onSuccess(CommonResp data) {
					    // The whole CommonResp is handed to the view; loading is not hidden on
					    // this path.
					    view.get().onEvaluateSubmitted(data);
				    }
			    }), throwable -> {
				    ToastUtils.showToast(throwable.getMessage());
				    view.get().hideLoading();
			    });
	    disposables.add(disposable);
    }
	
	public void uploadPicture(File file) {
		if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
			return;
		}
		
		view.get().showLoading();
		
		//上传图片
		RequestBody requestBody = RequestBody.create(
				MediaType.parse("multipart/form-data"), file);
		// The file goes up under the form field uploaded_file with its own name; for example,
		// /sdcard/a.jpg is sent as a.jpg.
		MultipartBody.Part part = MultipartBody.Part.createFormData(
				"uploaded_file", file.getName(), requestBody);
		
		Disposable disposable = imageUploadLoader.uploadImage(part)
				.subscribe(new BaseConsumer<>(new ObserverResult<PicUploadResponse>() {
					@Override
					public void onError(int errCode, String errorMsg) {
						// Same routing as submitEvaluation: 19 to onAuthorError, other non-zero
						// codes as text, 0 silent, and loading hidden afterwards.
						if (errCode != 0) {
							switch (errCode) {
								//未授权
								case 19:
									view.get().onAuthorError();
									break;
								
								default:
									view.get().showMessage(errorMsg);
									break;
							}
						}
						view.get().hideLoading();
					}
					
					@Override
					public void onSuccess(PicUploadResponse data) {
						// Only the returned file URL reaches the view, not the rest of the upload
						// response.
						view.get().onPictureUploaded(data.getFileUrl());
					}
				}), throwable -> {
					// Failures of the stream itself are toasted and end the loading state.
					ToastUtils.showToast(throwable.getMessage());
					view.get().hideLoading();
				});
		disposables.add(disposable);
	}
}
