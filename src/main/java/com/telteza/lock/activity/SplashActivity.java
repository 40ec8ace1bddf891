/*
 * Shows the launch screen: on start it requests location, storage and phone-state permissions,
 * then asks the presenter to wait and report back. When the presenter calls onSplashFinished, the
 * main screen opens and this one closes.
 */
package com.telteza.lock.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.SplashPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISplashView;

public class SplashActivity extends MVPBaseActivity implements ISplashView {

    /**
     * Five permissions, requested together in a single call.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};


    @Override
    protected BasePresenter createPresenter() {
        return createSplashPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The callback ignores granted, so the delayed start follows each answer whether or not
        // the user allowed the permissions.
        permissions.request(requiredPermissions).subscribe(granted -> ((SplashPresenter) presenter).startAfterDelay());
    }

    protected SplashPresenter createSplashPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onSplashFinished() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
