/*
 * Drives a phone check by SMS code. It requests a code for a mobile number, runs a 60-second
 * countdown on the view, and then verifies the number and code with the server. checkPhone does
 * not check that getCheckCode ran first. The SMS request and the countdown both go into
 * disposables, so detach stops the timer as well as any request.
 */
package com.telteza.lock.presenter;

import android.text.TextUtils;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.SMSCodeLoader;
import com.telteza.lock.biz.UserInfoLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ICheckPhoneView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class CheckPhonePresenter extends BasePresenter<ICheckPhoneView> {
    private SMSCodeLoader smsCodeLoader;
    private UserInfoLoader userInfoLoader;

    public CheckPhonePresenter(ICheckPhoneView view) {
        this.view = new WeakReference<>(view);
        smsCodeLoader = new SMSCodeLoader();
        userInfoLoader = new UserInfoLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 获取验证码
     */
    public void getCheckCode(String phone) {
        // Numbers that fail InputUtils.isMobile stop here, before any network check or request.
        if (!InputUtils.isMobile(phone)) {
            view.get().showMessage("手机号非法");
            return;
        }
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        view.get().showLoading();
        Disposable disposable = smsCodeLoader.requestSmsCode(phone, "2")
                .subscribe(object -> {
                            // The response is read directly rather than through BaseConsumer, and
                            // its "msg" field is shown on every reply that arrives here.
                            view.get().showMessage(object.get("msg").getAsString());
                            view.get().hideLoading();
                        }, throwable -> {
                            view.get().showMessage(throwable.getMessage());
                            view.get().hideLoading();
                        }
                );
        disposables.add(disposable);
        // The countdown starts right after the request is sent, whatever its outcome. interval(0,
        // 1s) emits 0, 1, 2 and so on, with the first tick at once. take(61) keeps 0 to 60, and
        // the map turns them into 60, 59 down to 0, so updateCountdown gets 61 values over about
        // 60 seconds before onCountdownFinished. Timer errors go to the empty handler and are
        // ignored.
        Disposable countDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> view.get().onCountdownStarted())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> view.get().updateCountdown(aLong),
                        throwable -> {
                        },
                        () -> view.get().onCountdownFinished()
                );
        // Adding the timer to disposables lets detach stop it mid-count; calling getCheckCode
        // again starts a second timer alongside the first.
        disposables.add(countDown);
    }

    /**
     * 校验输入手机号和验证码是否一致
     */
    public void checkPhone(String phone, String code) {
        // Only whether the code is empty is checked here; the phone is not re-validated with
        // isMobile.
        if (TextUtils.isEmpty(code)) {
            view.get().showMessage("验证码不能为空");
            return;
        }
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        view.get().showLoading();
        Disposable disposable = userInfoLoader.verifyMobile(phone, code)
                .subscribe(new BaseConsumer(
                        new ObserverResult<CommonResp>() {
                            @Override
                            public void onSuccess(CommonResp data) {
                                view.get().onPhoneChecked();
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                // Code 0 is silent, 19 calls onAuthorError, and any other code
                                // shows errorMessage; hideLoading follows in every case.
                                switch (responseCode) {
                                    case 0:
                                        break;
                                    case 19:
                                        view.get().onAuthorError();
                                        break;
                                    default:
                                        view.get().showMessage(errorMessage);
                                }
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    // Thrown errors show as a toast before the indicator is hidden.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });
        disposables.add(disposable);
    }
}
