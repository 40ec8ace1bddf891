/*
 * Drives the SMS login screen. getCheckCode validates the number and the network, asks for a login
 * SMS code and runs a one-minute countdown on the view. login validates the same way and sends
 * phone and code. On success it sets App.currentUser, writes the user to the local database, saves
 * the authorization string to preferences and sets the push alias, then calls onLoginSuccess.
 * Every subscription goes into the shared CompositeDisposable, so disposing it cancels pending
 * requests and stops the countdown.
 */
package com.telteza.lock.presenter;

import cn.jpush.android.api.JPushInterface;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.SMSCodeLoader;
import com.telteza.lock.biz.UserInfoLoader;
import com.telteza.lock.response.LoginResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IEasyLoginView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class EasyLoginPresenter extends BasePresenter<IEasyLoginView> {
    private UserInfoLoader userInfoLoader;
	private SMSCodeLoader smsCodeLoader;

    /**
     * The view is held through a WeakReference so the presenter does not keep the screen
     * reachable; every callback reads it back with view.get().
     */
    public EasyLoginPresenter(IEasyLoginView view) {
        super();
        this.view = new WeakReference<>(view);
        userInfoLoader = new UserInfoLoader();
	    smsCodeLoader = new SMSCodeLoader();
	    disposables = new CompositeDisposable();
    }
	
	/**
	 * The number is checked before the network so a bad number gets its own message; either failed
	 * check returns before the SMS request and the countdown are started.
	 */
	public void getCheckCode(String phoneNum) {
		if (!InputUtils.isMobile(phoneNum)) {
			view.get().showMessage(App.appContext.getString(R.string.invalid_phone_num));
			return;
		}
		
		if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
			return;
		}
		
		//0:登录 1:找回密码
		Disposable disposable = smsCodeLoader.requestSmsCode(phoneNum, "0")
				.subscribe(jsonObject -> view.get().showMessage(jsonObject.get("msg").getAsString()),
						throwable -> view.get().showMessage(throwable.getMessage()));
		// The countdown below starts at once without waiting for the SMS reply, so the view counts
		// down whether or not the request succeeds.
		disposables.add(disposable);
		
		// The first tick comes immediately, then one per second. take(61) with 60 - l yields 60,
		// 59, ... 0: tick index 0 shows 60 and index 60 shows 0. After that the stream completes
		// and onCountdownFinished fires. observeOn delivers every value on the main thread.
		Disposable timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
				.take(61)
				.map(l -> 60 - l)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						// Runs once when the timer is subscribed, before the first tick, so the
						// view can enter its countdown state before updateCountdown(60) arrives.
						view.get().onCountdownStarted();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
							   @Override
							   public void accept(Long left) throws Exception {
								   view.get().updateCountdown(left);
							   }
						   }, new Consumer<Throwable>() {
							   @Override
							   public void accept(Throwable throwable) throws Exception {
								
							   }
						   }, new Action() {
							   @Override
							   public void run() throws Exception {
								   view.get().onCountdownFinished();
								
							   }
						   }
				);
		// Adding the timer to the composite lets a dispose stop the ticks; otherwise they would
		// keep reaching the view.
		disposables.add(timerDisposable);
	}
	
	/**
	 * Logs in with phone and SMS code. On success it stores the user, the auth string and the push
	 * alias, then tells the view.
	 */
	public void login(String phone, String code) {
		if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
			return;
		}
		if (!InputUtils.isMobile(phone)) {
			view.get().showMessage(App.appContext.getString(R.string.invalid_phone_num));
			return;
		}
		
		if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
			return;
		}
		
		// Loading is hidden only on the error paths below; onSuccess goes straight to
		// onLoginSuccess.
		view.get().showLoading();
		Disposable disposable = userInfoLoader.loginBySms(phone, code)
				.subscribe(new BaseConsumer<>(new ObserverResult<LoginResponse>() {
					@Override public void onError(int errCode, String errorMsg) {
						// A code of 0 reaching onError shows no message, but the loading indicator
						// is still hidden.
						if (errCode != 0) {
							view.get().showMessage(errorMsg);
						}
						view.get().hideLoading();
					}
					
					@Override public void onSuccess(LoginResponse data) {
						//save current user to local
						App.currentUser = data.getUser();
						// The authorization saved next joins user id and token with an underscore;
						// for example, id 42 and token abc are stored as 42_abc under the key
						// authorization.
						DBManager.getHelper(App.appContext).insertUser(App.currentUser);
						
						//save authorization token and user id to SpUtils
						SpUtils.putString("authorization",
								data.getAuthorization().getUserId() + "_" + data.getAuthorization().getToken());
						
						//JPush alias
						if (JPushInterface.isPushStopped(App.appContext)) {
							JPushInterface.resumePush(App.appContext);
						}
						// Push is resumed first if it was stopped, so the alias, the user id as a
						// string, is set while the push service runs.
						JPushInterface.setAlias(App.appContext,
								250,
								String.valueOf(data.getAuthorization().getUserId()));
						
						view.get().onLoginSuccess();
					}
				}), throwable -> {
					// Stream failures are shown as a toast instead of through the view, and
					// loading is hidden.
					ToastUtils.showToast(throwable.getMessage());
					view.get().hideLoading();
				});
		disposables.add(disposable);
	}
}
