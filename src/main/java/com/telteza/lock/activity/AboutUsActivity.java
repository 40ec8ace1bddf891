/*
 * About screen: shows the installed version name and asks the presenter for the latest app version
 * on setup. showAppVersion takes an AppVersionResponse and offers an update only when
 * compareVersion returns 1. The update dialog first requests storage permissions through the
 * inherited permissions object. Only then does it hand the APK URL to AppInnerDownLoder; a denial
 * ends with a toast.
 */
package com.telteza.lock.activity;

import android.Manifest;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.AboutUsPresenter;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.response.AppVersionResponse;
import com.telteza.lock.utils.APKVersionCodeUtils;
import com.telteza.lock.utils.AppInnerDownLoder;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IAboutUsView;

public class AboutUsActivity extends MVPBaseActivity<IAboutUsView, AboutUsPresenter>
        implements IAboutUsView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.app_version)
    TextView appVersion;

    /**
     * Both storage permissions are requested together before any download starts.
     */
    private String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private AlertDialog.Builder dialogBuilder;

    @Override
    protected AboutUsPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.back_img_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.back_img_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.about_us);
        // The label is a fixed prefix, the letter v, and the installed version name.
        appVersion.setText("开锁帮v"+APKVersionCodeUtils.getVersionName(App.appContext));

        presenter.loadAppVersion();

    }

    protected AboutUsPresenter newPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showAppVersion(AppVersionResponse response) {
        // Version names are compared part by part, e.g. "1.5" or "1.2.3".
        String currentVersion = APKVersionCodeUtils.getVersionName(App.appContext);
        String latestVersion = response.getData().getNewVersion();
        // Only a result of exactly 1 from compareVersion(current, latest) opens the dialog; any
        // other value shows the up-to-date toast instead.
        if (APKVersionCodeUtils.compareVersion(currentVersion,latestVersion)==1){
            //版本有新的更新
            showUpdateDialog(this,"开锁帮用户版",latestVersion,
                    response.getData().getApkUrl(),response.getData().getUpdateDescription());
        }else {
            ToastUtils.showToast("已经是最新版本，无需更新");
        }
    }

    private void showUpdateDialog(Context context,String name, String version, final String downLoadUrl, String updateContent){

        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(name+"v"+version);
        dialogBuilder.setMessage(updateContent);
        // No negative button is set and the dialog is not cancelable, so it closes only through
        // this button.
        dialogBuilder.setPositiveButton("立即更新", (dialog, which) -> {

            // The result is treated as a boolean; the download runs only when it is true.
            permissions.request(storagePermissions).subscribe(result -> {
                if (result){
                    //权限已授予
                    AppInnerDownLoder.download(AboutUsActivity.this,downLoadUrl,name);
                }else {
                    ToastUtils.showToast("存储权限未授予无法完成更新");
                }
            });

        }).setCancelable(false).create().show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
