/*
 * Screen for reporting the current business. The user picks a reason from a list, writes up to 100
 * characters with no emoji, and attaches up to three pictures; ReportPresenter then submits all of
 * it as one JSON object. A picture comes from the camera (request 5) or the gallery (request 6),
 * passes through a crop activity (request 7), and the presenter uploads the cropped file and calls
 * onPictureUploaded with the URL. The fields imageCount, the three URLs, reportReason and cropFile
 * carry state between these callbacks, so a picture counts only once its upload has returned.
 */
package com.telteza.lock.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.adapter.ActionItemAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.ReportPresenter;
import com.telteza.lock.utils.CommonUtils;
import com.telteza.lock.utils.FileUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IReportView;
import com.telteza.lock.view.custom.SelectPicturePopupWindow;
import com.telteza.lock.widget.MyDialog;
import android.support.v7.widget.DividerItemDecoration;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportActivity extends MVPBaseActivity implements IReportView, SelectPicturePopupWindow.PictureCallBack {

    @BindView(R.id.content_switch)
    ImageView foldImage;
    @BindView(R.id.report_content)
    ConstraintLayout reportContentLayout;
    @BindView(R.id.message)
    EditText messageEdit;
    @BindString(R.string.authority)
    String authority;
    @BindView(R.id.report_list)
    RecyclerView reportRV;
    @BindView(R.id.message_count)
    TextView messageCount;
    @BindView(R.id.upload_img_count)
    TextView uploadImgCount;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.header_title)
    TextView titleText;
    private ActionItemAdapter adapter;
    /**
     * True while the additional-content section is collapsed; click flips it on each tap of
     * report_addition.
     */
    private boolean folded = false;
    /**
     * photoFile is the camera's output target; cropFile is the crop output that request 7 uploads.
     */
    private File photoFile, cropFile;
    private SelectPicturePopupWindow popupWindow;
    /**
     * Both names are fixed under the external storage root, so each new capture or crop overwrites
     * the file from the previous one.
     */
    private String photoFileName = "user.jpg", cropFileName = "temp.jpg";
    /**
     * 0 means no reason chosen yet; otherwise it is the list position plus one, set by
     * itemClickListener.
     */
    private byte reportReason;
    /**
     * Number of uploaded pictures, from 0 to 3; it picks which slot the next upload URL fills.
     */
    private int imageCount = 0;
    /**
     * Slots without a picture stay empty strings, and those empty strings are what submitReport
     * sends.
     */
    private String pic1Url = "", pic2Url = "", pic3Url = "";
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // After every edit the counter shows the current length against the 100-character cap,
            // for example "37/100字".
            messageCount.setText(s.length() + "/100字");
        }
    };

    /**
     * Rejects an entire insertion if any character in it matches, because returning "" drops the
     * new text and returning null keeps it unchanged.
     */
    InputFilter emojiFilter = new InputFilter() {
        // Matches code points U+1F000 to U+1F7FF, written as surrogate pairs with high surrogates
        // D83C and D83D, plus the U+2600 to U+27FF symbol range.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher matcher = pattern.matcher(source);
            // find searches the whole inserted text, so a paste that holds one emoji among normal
            // words is rejected completely and a toast is shown.
            if (matcher.find()) {
                ToastUtils.showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return createReportPresenter();
    }

    @OnClick({R.id.back_img_btn, R.id.commit, R.id.report_addition, R.id.upload_img_btn})
    public void click(View view) {
        switch (view.getId()) {
            // Every id handled here is bound to this method by the @OnClick list above.
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.commit:
                submitReport();
                break;
            case R.id.report_addition:
                // Hides or shows the content section and swaps the arrow icon to match the state
                // it is switching to.
                if (!folded) {
                    reportContentLayout.setVisibility(View.GONE);
                    foldImage.setBackgroundResource(R.mipmap.icon_gray_down);
                } else {
                    reportContentLayout.setVisibility(View.VISIBLE);
                    foldImage.setBackgroundResource(R.mipmap.icon_up);
                }
                folded = !folded;
                break;
            case R.id.upload_img_btn:
                // The limit is checked before the picture popup opens, so no fourth capture starts
                // once three uploads have returned.
                if (imageCount >= 3) {
                    ToastUtils.showToast("最多上传三张图片");
                } else {
                    popupWindow.showPopupWindow(getWindow().getDecorView());
                }
                break;

        }
    }

    private void submitReport() {
        // No list row has been tapped yet, so the request is blocked until a reason exists.
        if (reportReason == 0) {
            ToastUtils.showToast("请选择一个原因");
        } else {
            JsonObject object = new JsonObject();
            // The business id is read from App.currentBusinessId at the moment of submission, not
            // when the screen opens.
            object.addProperty("businessId", App.currentBusinessId);
            object.addProperty("reportReason", reportReason);
            // The description is trimmed, so a message made only of spaces goes out as an empty
            // string.
            object.addProperty("reportDesc", messageEdit.getText().toString().trim());
            object.addProperty("reportPic1", pic1Url);
            object.addProperty("reportPic2", pic2Url);
            object.addProperty("reportPic3", pic3Url);
            ((ReportPresenter) presenter).submitReport(object);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.report);
        reportRV.setLayoutManager(new LinearLayoutManager(this));
        reportRV.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        String[] items = getResources().getStringArray(R.array.report_list);
        adapter = new ActionItemAdapter(items);
        reportRV.setAdapter(adapter);
        // Tapping a row records the reason through itemClickListener. That field initializer has
        // already run by this point because it runs when the activity is constructed.
        adapter.setOnItemClickListenet(itemClickListener);
        messageEdit.addTextChangedListener(textWatcher);
        // The activity is also the popup's PictureCallBack, so the popup's camera and gallery
        // choices come back to methods of this class.
        popupWindow = new SelectPicturePopupWindow(this, this);

        // setFilters replaces any existing filters. The emoji check runs first, and the length
        // filter caps input at 100, the same limit messageCount displays.
        messageEdit.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(100)});
    }

    /**
     * createPresenter returns this object, and the code elsewhere casts presenter to
     * ReportPresenter, so this factory must keep returning that type.
     */
    protected ReportPresenter createReportPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void onReportSubmitted() {
        // Confirms success and closes the screen, which discards any picture state held here.
        ToastUtils.showToast("您的举报信息已提交完成");
        finish();
    }

    @Override
    public void onPictureUploaded(String url) {
        // The count is incremented before the switch, so the first upload moves 0 to 1 and fills
        // pic1, and the second fills pic2. A count outside 1 to 3 matches no case and only updates
        // the counter text.
        imageCount++;
        switch (imageCount) {
            case 1:
                pic1Url = url;
                Glide.with(this).load(pic1Url).apply(App.requestOptions).into(pic1);
                pic1.setVisibility(View.VISIBLE);
                break;
            case 2:
                pic2Url = url;
                Glide.with(this).load(pic2Url).apply(App.requestOptions).into(pic2);
                pic2.setVisibility(View.VISIBLE);
                break;
            case 3:
                pic3Url = url;
                Glide.with(this).load(pic3Url).apply(App.requestOptions).into(pic3);
                pic3.setVisibility(View.VISIBLE);
                break;
        }
        // Shows progress against the three-picture limit, for example "2/3张（每张大小不超过2M）".
        uploadImgCount.setText(imageCount + "/3张（每张大小不超过2M）");
    }

    @Override
    public void requestCameraPermission() {
        // Subscribes to the camera permission result. If granted, the camera opens; if not, a
        // dialog offers to open the app's settings page.
        permissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        takePhoto();
                    } else {//未开启相机权限
                        MyDialog dialog = new MyDialog(this, R.style.dialog,
                                StringUtils.getString(R.string.camera_permission_forbide),
                                (dialog1, confirm) -> {
                                    if (confirm) {
                                        dialog1.dismiss();
                                        CommonUtils.openAppSettings(this);
                                    }
                                });
                        dialog.setTitleText(StringUtils.getString(R.string.tips)).show();
                    }
                });
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //android7.0要获取文件uri权限
        photoFile = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath(), photoFileName);

        if (photoFile == null) {
            ToastUtils.showToast(getString(R.string.create_file_error));
            return;
        }
        Uri photoFileUri;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);            //设置拍照返回给我们的文件夹有访问的权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            photoFileUri = FileProvider.getUriForFile(this, authority, photoFile);
        } else {
            photoFileUri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri);
        // Request code 5 sends the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 5);                                             //跳转到相机并获取返回结果
    }

    @Override
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 6 sends the picked image to the gallery branch of onActivityResult.
        startActivityForResult(intent, 6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three request codes, but the superclass
        // is still called below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // The camera writes to the EXTRA_OUTPUT file rather than returning it in data,
                    // so the photo is found by rebuilding the same path. The Uri must again match
                    // the platform rule used in takePhoto.
                    File file = new File(Environment.getExternalStorageDirectory().getPath(), photoFileName);
                    if (!file.exists()) {
                        ToastUtils.showToast(getString(R.string.take_pic_exception));
                        return;
                    }
                    Uri uri;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        uri = FileProvider.getUriForFile(this, authority, file);            //7.0使用fileProvider获取
                    } else {
                        uri = Uri.fromFile(file);                                       //7.0以下使用fromFile
                    }

                    cropPhoto(uri);
                    break;
                case 6:
                    // The gallery puts the chosen image's Uri in data, and nothing happens if data
                    // or its Uri is null.
                    if (data != null && data.getData() != null) {
                        cropPhoto(data.getData());
                    }
                    break;
                case 7:
                    // Request 7 means the crop has written cropFile. The presenter uploads it and
                    // reports back through onPictureUploaded.
                    if (cropFile != null) {
                        ((ReportPresenter) presenter).uploadImage(cropFile);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void cropPhoto(Uri inputUri) {
        // The crop output file is created again for every crop, so it replaces the last cropped
        // picture.
        cropFile = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath(), cropFileName);

        if (cropFile == null) {
            ToastUtils.showToast("文件创建失败");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);            //设置拍照返回给我们的文件夹有访问的权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        Uri outputUri;
        outputUri = Uri.fromFile(cropFile);

        // These extras ask for a square 1:1 crop scaled to 120×120 pixels, saved as JPEG to the
        // output file instead of being returned as a bitmap.
        intent.putExtra("crop", true);

        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 120);
        intent.putExtra("outputY", 120);
        intent.putExtra("scale", true);
        //是否返回bitmap对象
        intent.putExtra("return-data", false);
        if (inputUri != null) {
            intent.setDataAndType(inputUri, "image/*");
        }
        if (outputUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        }
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Request code 7 makes the crop result trigger the upload in onActivityResult.
        startActivityForResult(intent, 7);
    }

    @Override
    public void onAuthorError() {
        // An authorization failure reported by the presenter ends the session.
        forceLogout();
    }

    /**
     * Highlights the tapped row and stores its reason code, which is the position plus one; for
     * example, the third row (position 2) gives reason 3.
     */
    private ActionItemAdapter.OnItemClickListener itemClickListener = (view, position) -> {
        adapter.setSelectedIndex(position);
        reportReason = (byte) (position + 1);
    };
}
