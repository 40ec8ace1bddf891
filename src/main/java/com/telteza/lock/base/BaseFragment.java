/*
 * Base fragment whose progress dialog is built in onCreate from the attached context. Subclasses
 * toggle the dialog with showProgress and dismissProgress, which check isShowing so repeated calls
 * are harmless. Because the dialog outlives the view, onDestroyView hides it before super runs,
 * and MVPBaseFragment relies on this when it detaches the presenter there.
 */
package com.telteza.lock.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment that owns one non-cancelable progress dialog, dismissed when the view is destroyed.
 * The other lifecycle overrides only delegate to super.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The dialog is built before super.onCreate, which works because onAttach has already run
        // and getContext() returns the host activity.
        initProgressDialog();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initProgressDialog() {
        // The dialog is bound to the host's context, so it can only be shown while the fragment is
        // attached.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("网络请求中......");
        progressDialog.setCancelable(false);
    }

    protected void showProgress() {
        // Only shows when hidden, so two overlapping requests still produce a single dialog.
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
    }

    protected void dismissProgress() {
        // One call hides the dialog even if showProgress ran several times, so the first finished
        // request ends the spinner for all of them.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached with the view, so a running request never dismisses the dialog.
        dismissProgress();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
