/*
 * Sends a new or edited user address to the server as a JSON request body and reports the outcome
 * to the address-editing view. Both methods follow the same path: check the network, show loading,
 * serialize the JsonObject, subscribe through BaseConsumer, then route the result to a success
 * callback or to the error handling. Each subscription is added to disposables so that detach can
 * cancel a request still in flight.
 */
package com.telteza.lock.presenter;

import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.UserAddressLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.JsonUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IAddAddressView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddAddressPresenter extends BasePresenter<IAddAddressView> {
    /**
     * Shared by addAddress and editAddress for both requests.
     */
    private UserAddressLoader userAddressLoader;

    public AddAddressPresenter(IAddAddressView view) {
        this.view = new WeakReference<>(view);
        userAddressLoader = new UserAddressLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 添加地址
     */
    public void addAddress(JsonObject jsonObject) {
        // Offline, the view is told and no loading indicator is shown.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(App.appContext.getString(R.string.network_unvalaible));
            return;
        }
        view.get().showLoading();
        // The JsonObject is serialized to JSON text and sent with a UTF-8 JSON media type; its
        // fields are sent as given, with no checks here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(jsonObject));
        Disposable disposable = userAddressLoader.addAddress(body)
                .subscribe(new BaseConsumer(
                        new ObserverResult<CommonResp>() {
                            @Override
                            public void onSuccess(CommonResp data) {
                                // hideLoading is not called on the success path; only
                                // onAddressSaved is.
                                view.get().onAddressSaved();
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                // Code 0 shows nothing, 19 calls onAuthorError instead of showing
                                // a message, and any other code shows errorMessage as given.
                                switch (responseCode) {
                                    case 0:
                                        break;
                                    case 19:
                                        view.get().onAuthorError();
                                        break;
                                    default:
                                        view.get().showMessage(errorMessage);
                                        break;
                                }
                                // Runs after every error code, so the indicator is also cleared
                                // for 0 and 19.
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    // A thrown error is shown as a toast, not through the view, and then the
                    // indicator is hidden.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });
        // Tracked so that detach disposes the request if the view goes away first.
        disposables.add(disposable);
    }

    /**
     * 编辑地址
     */
    public void editAddress(JsonObject jsonObject) {
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(App.appContext.getString(R.string.network_unvalaible));
            return;
        }
        view.get().showLoading();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(jsonObject));
        // Same steps as addAddress, but the body goes to updateAddress and success calls
        // onAddressUpdated.
        Disposable disposable = userAddressLoader.updateAddress(body)
                .subscribe(new BaseConsumer(
                        new ObserverResult<CommonResp>() {
                            @Override
                            public void onSuccess(CommonResp data) {
                                view.get().onAddressUpdated();
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                switch (responseCode) {
                                    case 0:
                                        break;
                                    case 19:
                                        view.get().onAuthorError();
                                        break;
                                    default:
                                        view.get().showMessage(errorMessage);
                                        break;
                                }
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });
        disposables.add(disposable);
    }
}
