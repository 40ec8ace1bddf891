/*
 * Sets a new password after local checks and one server call. resetPassword first requires the two
 * entries to match, then requires InputUtils to accept the password, then requires a network
 * connection. Only when all three pass does it show the indicator and send the password through
 * updatePasswordByCode. The server result leads to onPasswordSet, onAuthorError or a message.
 */
package com.telteza.lock.presenter;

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
import com.telteza.lock.view.ISetNewPasswordView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class SetNewPasswordPresenter extends BasePresenter<ISetNewPasswordView> {

    private UserInfoLoader userInfoLoader;

    public SetNewPasswordPresenter(ISetNewPasswordView iSetNewPasswordView) {
        super();
        this.view = new WeakReference<ISetNewPasswordView>(iSetNewPasswordView);
        userInfoLoader = new UserInfoLoader();
        disposables = new CompositeDisposable();
    }

    public void resetPassword(String password, String passwordConfirm) {

        // password must not be null, or equals throws; a null passwordConfirm just fails the
        // match. Because the match is checked first, two differing entries report a mismatch even
        // if both are badly formed.
        if (!password.equals(passwordConfirm)) {
            view.get().showMessage("两次密码不一致，请重新设置");
            return;
        }

        // The message shown to the user describes the rule, but the check itself is
        // InputUtils.isValidPassword.
        if (!InputUtils.isValidPassword(password)) {
            view.get().showMessage("密码设置不规范，密码长度为6-20位，必须包含至少一位数字和字母,不能输入中文");
            return;
        }

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        // The indicator is shown only after all three checks pass, so a rejected input never shows
        // it.
        view.get().showLoading();

        Disposable disposable = userInfoLoader
                .updatePasswordByCode(password)
                .subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
                    @Override
                    public void onError(int errorCode, String response) {
                        // Code 0 is silent, 19 calls onAuthorError, and other codes show the
                        // server text; the indicator is hidden afterwards.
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
                        // The CommonResp content is not read; onPasswordSet is the only success
                        // signal.
                        view.get().onPasswordSet();
                    }
                }), throwable -> {
                    // Stream throwables show a toast and hide the indicator.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(disposable);
    }
}
