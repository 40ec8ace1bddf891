/*
 * Looks up a record by a number that is either typed in or read from a QR code. Both inputs must
 * pass InputUtils.isValidOrderId before the presenter's queryRecord is called. The presenter
 * answers through showQueryRecords, which opens LockSmithInfoActivity with the response. Scanning
 * first requests camera permission; if it is refused, a dialog can send the user to this app's
 * system settings page. The scanner runs as CaptureActivity under request code 3, and its decoded
 * text returns through onActivityResult.
 */
package com.telteza.lock.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.QueryRecordPresenter;
import com.telteza.lock.response.LockSmithResponse;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IQueryRecordView;
import com.telteza.lock.widget.MyDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class QueryRecordActivity extends MVPBaseActivity<IQueryRecordView, QueryRecordPresenter> implements IQueryRecordView {

    @BindView(R.id.head_title)
    TextView titleText;

    @BindView(R.id.record_num_edit)
    EditText recordNumEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_record;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.query_record);
    }

    @Override
    protected QueryRecordPresenter createPresenter() {
        return buildPresenter();
    }

    @OnClick({R.id.close_btn, R.id.scan_btn, R.id.search})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.search:
                // Every space is removed before validation, so "12 34" is checked as "1234".
                String recordNum = recordNumEdit.getText().toString().replace(" ", "");
                if (!InputUtils.isValidOrderId(recordNum)) {
                    ToastUtils.showToast("请输入正确的编号");
                    return;
                }
                presenter.queryRecord(recordNum);
                break;
            case R.id.scan_btn:
                checkCameraPermission();
                break;
            default:
                break;
        }
    }

    protected QueryRecordPresenter buildPresenter() {
        return new QueryRecordPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        // Messages here use the long toast, unlike the other screens, which use the short one.
        ToastUtils.showLongToast(message);
    }

    private void checkCameraPermission() {
        // The subscriber receives whether the camera permission was granted and either starts the
        // scanner or shows the settings dialog.
        permissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(
                (granted) -> {
                    if (granted) {
                        startScan();
                    } else {
                        final MyDialog dialog = new MyDialog(this, R.style.dialog, StringUtils.getString(R.string.camera_permission_forbide), ((dialog1, confirm) -> {
                            if (confirm) {
                                dialog1.dismiss();
                                openAppSettings();
                            }
                        }));
                        dialog.setTitleText(StringUtils.getString(R.string.tips));
                        dialog.show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for the scanner's request code 3 is handled. Cancelled scans
        // and the settings request 200 fall through.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            Bundle bundle = intent.getExtras();
            // The decoded text arrives in the "codedContent" extra.
            String content = bundle.getString("codedContent");
            // Keeps the text after the last '='; for example "a?no=12345" gives "12345". With no
            // '=' present, lastIndexOf returns -1, so substring(0) keeps the whole text.
            String code = content.substring(content.lastIndexOf("=") + 1, content.length());
            if (!InputUtils.isValidOrderId(code)) {
                ToastUtils.showToast("二维码格式错误");
                return;
            }
            presenter.queryRecord(code);
        }
    }

    private void startScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setShowFlashLight(true);//是否显示手电筒
        config.setShake(true);
        config.setFullScreenScan(true);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        // Request code 3 must match the check in onActivityResult, or the scan result is ignored.
        startActivityForResult(intent, 3);
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Opens this package's app-details settings page. Nothing handles its result, so after
        // granting the permission the user must tap scan again.
        startActivityForResult(intent, 200);
    }

    @Override
    public void showQueryRecords(LockSmithResponse response) {
        Intent intent = new Intent(this, LockSmithInfoActivity.class);
        // The response goes into the intent as an extra, which compiles only because
        // LockSmithResponse is Serializable or Parcelable.
        intent.putExtra("locker", response);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

}
