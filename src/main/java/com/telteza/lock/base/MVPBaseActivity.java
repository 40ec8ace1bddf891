/*
 * Base MVP screen that wires layout, permissions, presenter and view binding in a fixed order
 * inside onCreate, then hands off to initViews. Subclasses supply the layout id, the presenter and
 * the view setup. onDestroy detaches the presenter and unbinds views. forceLogout clears stored
 * credentials and user data, then routes to the login screen.
 */
package com.telteza.lock.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.activity.EasyLoginActivity;
import com.telteza.lock.event.ExitEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    protected P presenter;
    private Unbinder unbinder;
    protected RxPermissions permissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, or the bound fields would find no
        // views.
        setContentView(getLayoutId());
        permissions = new RxPermissions(this);
        permissions.setLogging(true);
        presenter = createPresenter();
        // The cast to V is unchecked after erasure, so a subclass that does not implement V fails
        // only when the presenter calls into it.
        presenter.setView((V) this);
        unbinder = ButterKnife.bind(this);
        // initViews runs last, so bound fields, the presenter and permissions are all ready for
        // subclass setup.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first and hides the progress dialog before the presenter is
        // detached.
        presenter.detach();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initViews();

    /**
     * 强制用户登出，清除缓存，退出首页等
     */
    protected void forceLogout() {
        // Logout order: stop push, show the error, clear the in-memory user, the stored
        // "authorization" token and the stored user, then open login and close this screen.
        JPushInterface.stopPush(App.appContext);
        ToastUtils.showToastById(R.string.authorization_error);
        App.currentUser.clear();
        SpUtils.remove("authorization");
        DBManager.getHelper(App.appContext).deleteUser();
        EventBus.getDefault().post(new ExitEvent(true));
        startActivity(new Intent(this, EasyLoginActivity.class));
        finish();
    }
}
