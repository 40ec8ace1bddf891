/*
 * Base screen that rescales display density and owns one spinner dialog. Subclasses call
 * showProgress and dismissProgress around their work, and onDestroy hides the dialog. The subclass
 * in MVPBaseActivity calls super.onCreate before setContentView, so the density change is in place
 * before any layout is inflated.
 */
package com.telteza.lock.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telteza.lock.utils.Density;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustDensity();
        // The dialog is built once per activity instance and reused by every showProgress call, so
        // showing never allocates.
        initProgressDialog();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("网络请求中......");
        // Back cannot close it, so each showProgress needs a matching dismissProgress or the
        // screen stays blocked.
        progressDialog.setCancelable(false);
    }


    /**
     * 适配屏幕
     */
    public void adjustDensity() {
        Density.setDensityByWidth(this);
    }

    protected void showProgress() {
        // The isShowing check makes repeated calls show one dialog, and one dismissProgress hides
        // it however many shows preceded it.
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A request still running is disposed with the screen, so its dismissProgress() never comes.
        dismissProgress();
        super.onDestroy();
    }
}
