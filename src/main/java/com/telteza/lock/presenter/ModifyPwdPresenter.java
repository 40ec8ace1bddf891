/*
 * Changes the password of the signed-in user using the old password. modifyPassword runs local
 * checks first: the old password must be present, the confirmation must match, and the new
 * password must pass InputUtils. The network is checked next, and only then is the request sent
 * with the current user's mobile number. Server error codes, success and stream failures are
 * routed to the view in the same way as in the other presenters, and the subscription joins the
 * shared disposables.
 */
package com.telteza.lock.presenter;

import android.text.TextUtils;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.UserInfoLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IModifyPwdView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class ModifyPwdPresenter extends BasePresenter<IModifyPwdView> {

    private UserInfoLoader userInfoLoader;

    public ModifyPwdPresenter(IModifyPwdView modifyPwdView) {
        this.view = new WeakReference<>(modifyPwdView);
        this.userInfoLoader = new UserInfoLoader();
        this.disposables = new CompositeDisposable();
    }

    public void modifyPassword(String oldPwd, String newPwd, String confirmPwd) {

        // The checks run in a fixed order and the first failure returns with its own message, so
        // at most one message is shown per call.
        if (TextUtils.isEmpty(oldPwd)) {
            view.get().showMessage("当前密码不能为空");
            return;
        }

        // newPwd must not be null here or equals throws. If newPwd and confirmPwd are both empty,
        // they match and are passed on to isValidPassword.
        if (!newPwd.equals(confirmPwd)) {
            view.get().showMessage("两次密码输入不一致");
            return;
        }

        if (!InputUtils.isValidPassword(newPwd)) {
            view.get().showMessage("密码设置不规范，密码长度为6-20位，必须包含至少一位数字和字母,不能输入中文");
            return;
        }

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));

            return;
        }

        // The mobile number comes from App.currentUser rather than from the view, so a current
        // user must be set before this request is built.
        view.get().showLoading();
        //通过旧密码修改密码接口
        Disposable subscribe = userInfoLoader.updatePassword(App.currentUser.getMobile(), oldPwd, newPwd)
                .subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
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
                        view.get().onPasswordModified();
                    }
                }), e -> {
                    // A failure of the stream itself shows a toast and clears loading; coded
                    // server errors go through onError above.
                    ToastUtils.showToast(e.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(subscribe);
    }

}
