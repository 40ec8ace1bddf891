/*
 * Sends a new nickname to the server and reports the outcome to a nickname screen. updateNickName
 * checks the network, shows loading, wraps the nickname in a JSON request body and subscribes to
 * the loader's update call. Server error codes go to the view as a message or an authorization
 * error, success goes to onNickNameSaved, and a failure of the stream itself becomes a toast. The
 * view is reached only through a WeakReference, and each request is added to the shared
 * CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.UserInfoLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.JsonUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IModifyNickNameView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModifyNickNamePresenter extends BasePresenter<IModifyNickNameView> {

    private UserInfoLoader userInfoLoader;

    public ModifyNickNamePresenter(IModifyNickNameView iModifyNickNameView) {
        // The view and disposables fields are set here but declared in BasePresenter. Holding the
        // view weakly means the presenter does not keep the screen alive, and every callback
        // reaches it through view.get().
        this.view = new WeakReference<>(iModifyNickNameView);
        this.userInfoLoader = new UserInfoLoader();
        this.disposables = new CompositeDisposable();
    }

    public void updateNickName(String nickname) {

        // With no network the method returns before showLoading, so this path needs no
        // hideLoading.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));

            return;
        }

        view.get().showLoading();
        //修改昵称接口
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("nickName", nickname);
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        // The body is a JSON object with a single nickName property, serialized by JsonUtils and
        // sent as UTF-8 JSON; for the nickname Amy, nickName is Amy.
        RequestBody body = RequestBody.create(MEDIA_TYPE, JsonUtils.toJson(jsonObject));

        Disposable subscribe = userInfoLoader.updateUserInfo(body).subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
            @Override
            public void onError(int code, String msg) {
                // 0: nothing to show; 19: authorization error
                if (code != 0) {
                    if (code != 19) {
                        view.get().showMessage(msg);
                    } else {
                        view.get().onAuthorError();
                    }
                }
                view.get().hideLoading();
            }

            @Override
            public void onSuccess(CommonResp response) {
                view.get().onNickNameSaved();
            }
        }), e -> {
            // This second consumer receives errors raised by the observable itself, not the coded
            // errors that BaseConsumer passes to onError, so it shows a toast and ends loading.
            ToastUtils.showToast(e.getMessage());
            view.get().hideLoading();
        });

        // Adding the request to disposables means that disposing them cancels it along with any
        // other pending work.
        disposables.add(subscribe);
    }
}
