/*
 * Handles the two steps of changing a phone number: requesting an SMS code and submitting the new
 * number with that code. getCheckCode validates the number, checks the network, sends the code
 * request with type "3" and starts a 60 second countdown on the view. changePhone validates again,
 * shows loading and calls the loader's updateMobile, sending errors and success back to the view.
 * Both methods share the weak view reference and one CompositeDisposable, which holds the SMS
 * request, the countdown and the change request.
 */
package com.telteza.lock.presenter;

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
import com.telteza.lock.view.IModifyPhoneView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class ModifyPhonePresenter extends BasePresenter<IModifyPhoneView> {

    private SMSCodeLoader smsCodeLoader;
    private UserInfoLoader userInfoLoader;

    public ModifyPhonePresenter(IModifyPhoneView modifyPhoneView) {
        this.view = new WeakReference<>(modifyPhoneView);
        this.smsCodeLoader = new SMSCodeLoader();
        this.userInfoLoader = new UserInfoLoader();
        this.disposables = new CompositeDisposable();
    }

    public void getCheckCode(String phone) {

        // Validation runs before the network check, so an invalid number shows the validation
        // message even when the device is offline.
        if (!InputUtils.isMobile(phone)) {
            view.get().showMessage("手机号不合法");

            return;
        }

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));

            return;
        }

        // Only the msg field of the reply reaches the view. If the request itself fails, the view
        // shows the exception message instead.
        Disposable subscribe = smsCodeLoader.requestSmsCode(phone, "3")
                .subscribe(v -> view.get().showMessage(v.get("msg").getAsString()),
                        e -> view.get().showMessage(e.getMessage()));

        // The countdown below starts at once, whatever the outcome of the SMS request. interval
        // with take(61) emits 0 to 60, which map turns into 60, 59, down to 0, one per second.
        // onCountdownStarted fires on subscribe and onCountdownFinished fires on completion.
        disposables.add(subscribe);

        // 60 second countdown before a new code can be requested
        Disposable countDownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(v -> 60L - v)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(l -> view.get().onCountdownStarted())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> view.get().updateCountdown(num.longValue()),
                        e -> ToastUtils.showToast(e.getMessage()),
                        () -> view.get().onCountdownFinished());
        // Because the countdown is held in the same disposables, disposing them stops it partway
        // through, and onCountdownFinished then never fires.
        disposables.add(countDownDisposable);
    }

    /**
     * Only newPhone is checked. The SMS code is passed to updateMobile exactly as the caller gives
     * it.
     */
    public void changePhone(String newPhone, String code) {

        if (!InputUtils.isMobile(newPhone)) {
            view.get().showMessage("手机号不合法");

            return;
        }

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));

            return;
        }

        // Loading is shown only after both checks pass, so the early returns above need no
        // hideLoading.
        view.get().showLoading();
        //修改手机号接口
        Disposable subscribe = userInfoLoader.updateMobile(newPhone, code)
                .subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
                    // The onError parameter named code hides changePhone's SMS code argument, so
                    // the checks below test the server error code, not the SMS code.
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
                        view.get().onPhoneModified();
                    }
                }), e -> {
                    // Errors raised by the stream itself end up here rather than in onError; this
                    // path shows a toast and clears loading.
                    ToastUtils.showToast(e.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(subscribe);
    }
}
