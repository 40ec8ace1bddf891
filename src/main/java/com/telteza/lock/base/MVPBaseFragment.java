/*
 * Base MVP fragment that creates a fresh presenter and binds views each time a view is created,
 * then calls initViews. onDestroyView detaches that presenter and unbinds, so a presenter lives
 * exactly as long as one view. forceLogout clears credentials and user data and starts the login
 * screen.
 */
package com.telteza.lock.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import org.greenrobot.eventbus.EventBus;

public abstract class MVPBaseFragment<V, P extends BasePresenter<V>> extends BaseFragment {
    protected View rootView;
    protected P presenter;
    private Unbinder unbinder;
    private static final String TAG = "MVPBaseFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        presenter.setView((V) this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews(savedInstanceState, rootView);
        return rootView;
    }

    public abstract void initViews(Bundle savedInstanceState, View rootView);

    public abstract P createPresenter();

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // super hides the progress dialog before detach, so a request still running cannot leave
        // it on screen.
        super.onDestroyView();
        presenter.detach();
        unbinder.unbind();
    }

    /**
     * 强制用户登出，清除缓存，退出首页等
     */
    protected void forceLogout() {
        // Same cleanup as the activity version but with the toast shown first, and finish is not
        // called, so the host activity stays on the stack.
        ToastUtils.showToastById(R.string.authorization_error);
        JPushInterface.stopPush(App.appContext);
        App.currentUser.clear();
        SpUtils.remove("authorization");
        DBManager.getHelper(App.appContext).deleteUser();
        EventBus.getDefault().post(new ExitEvent(true));
        startActivity(new Intent((getActivity()), EasyLoginActivity.class));
    }
}
