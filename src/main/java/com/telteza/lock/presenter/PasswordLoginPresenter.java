/*
 * Logs a user in with a phone number and password. The number is validated locally first, then
 * connectivity is checked, then UserInfoLoader runs the login. On success the response is stored
 * in three places before the view is told: the App.currentUser static, the local database through
 * DBManager, and the "authorization" preference. The JPush alias is also bound to the user id at
 * that point. Each subscription joins the shared CompositeDisposable.
 */
package com.telteza.lock.presenter;

import cn.jpush.android.api.JPushInterface;

import com.telteza.lock.App;
import com.telteza.lock.R;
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
import com.telteza.lock.view.IPasswordLoginView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class PasswordLoginPresenter extends BasePresenter<IPasswordLoginView> {

    private UserInfoLoader userInfoLoader;

    public PasswordLoginPresenter(IPasswordLoginView view) {
        this.view = new WeakReference<>(view);
        userInfoLoader = new UserInfoLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * An invalid phone number stops the method before the network check, so no loading is shown
     * and no request is sent.
     */
    public void login(String phone, String password) {
        if (!InputUtils.isMobile(phone)) {
            this.view.get().showMessage(App.appContext.getString(R.string.invalid_phone_num));
            return;
        }
        if (NetUtils.isNetworkAvailable(App.appContext)) {
            this.view.get().showLoading();
            Disposable disposable = userInfoLoader.loginByPassword(phone, password)
                    .subscribe(new BaseConsumer<>(new ObserverResult<LoginResponse>() {
                        @Override
                        public void onError(int errorCode, String message) {
                            // There is no authorization case here. Code 0 is silent and every
                            // other code shows the server message.
                            switch (errorCode) {
                                case 0:
                                    // nothing to report
                                    break;

                                default:
                                    view.get().showMessage(message);
                            }
                            view.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(LoginResponse response) {
                            App.currentUser = response.getUser();
                            // The same user object set on App.currentUser is the one written to
                            // the database, so both hold identical data.
                            DBManager.getHelper(App.appContext).insertUser(App.currentUser);
                            // The stored value is the user id and token joined by an underscore.
                            // For example, id 42 and token "abc" give "42_abc".
                            SpUtils.putString("authorization", response.getAuthorization().getUserId()
                                    + "_" + response.getAuthorization().getToken());
                            // Push is resumed only when it had been stopped, and this happens
                            // before the alias is set below.
                            if (JPushInterface.isPushStopped(App.appContext)) {
                                JPushInterface.resumePush(App.appContext);
                            }
                            // The alias is the user id as a string, so id 42 becomes "42".
                            JPushInterface.setAlias(App.appContext, 250,String.valueOf(response.getAuthorization().getUserId()));
                            // onLoginSuccess runs only after the user, the authorization string
                            // and the alias have all been stored. hideLoading is not called on
                            // this path.
                            view.get().onLoginSuccess();
                        }
                    }), throwable -> {
                        // Stream errors become a toast of the throwable's message and end loading,
                        // bypassing the view's showMessage.
                        ToastUtils.showToast(throwable.getMessage());
                        view.get().hideLoading();
                    });
            disposables.add(disposable);
        } else {
            this.view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
        }
    }
}
