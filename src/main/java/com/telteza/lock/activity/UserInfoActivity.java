/*
 * Shows the signed-in user's profile from App.currentUser: nickname, masked mobile, birthday and
 * avatar. It lets the user change the birthday and avatar here, and opens ModifyNickNameActivity
 * for the nickname. An avatar change runs camera or gallery, then crop, then upload through
 * UserInfoPresenter; the steps are chained by request codes 5, 6 and 7 in onActivityResult. The
 * presenter answers through onAvatarUploaded and then onAvatarSaved, and birthday saves come back
 * through onUserInfoSaved. Each callback updates the view, App.currentUser and the DBManager
 * store. initViews must run before any click, because it creates the picture popup.
 */
package com.telteza.lock.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.NickNameEvent;
import com.telteza.lock.event.UserPicEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.UserInfoPresenter;
import com.telteza.lock.utils.CommonUtils;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.FileUtils;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IUserInfoView;
import com.telteza.lock.view.custom.SelectPicturePopupWindow;
import com.telteza.lock.widget.MyDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends MVPBaseActivity implements IUserInfoView, SelectPicturePopupWindow.PictureCallBack {

    @BindView(R.id.nickname)
    TextView nickNameText;

    @BindView(R.id.user_phone_num)
    TextView userPhoneNumText;

    @BindView(R.id.head_title)
    TextView titleText;

    @BindView(R.id.user_birth)
    TextView userBirthText;

    @BindView(R.id.user_head_pic)
    ImageView userHeadPic;

    /**
     * FileProvider authority used to build content URIs for the camera image on API levels above
     * M.
     */
    @BindString(R.string.authority)
    String authority;

    /**
     * Birthday as "yyyy-MM-dd" text, seeded from the current user and overwritten by the picker;
     * onUserInfoSaved writes whatever this holds when the callback arrives.
     */
    private String birthday;
    private File userPicFile;
    private SelectPicturePopupWindow picturePopup;
    /**
     * Both names are created under the external storage root: the camera writes user.jpg and the
     * crop writes temp.jpg, so each new pick reuses the same two files.
     */
    private String userPicFileName = "user.jpg";
    private String tempPicFileName = "temp.jpg";
    /**
     * Crop output uploaded on request code 7; it stays null if file creation failed, which skips
     * the upload.
     */
    private File cropFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createUserInfoPresenter();
    }

    @OnClick({R.id.back_img_btn, R.id.more_btn, R.id.user_pic_layout, R.id.nickname_layout, R.id.birth_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.user_pic_layout:
                // Entry to the avatar flow; the popup leads to requestCameraPermission or
                // openGallery.
                picturePopup.showPopupWindow(getWindow().getDecorView());
                break;
            case R.id.nickname_layout:
                Intent intent = new Intent(this, ModifyNickNameActivity.class);
                // Passes an empty string when the nickname is null, so the extra is never null.
                intent.putExtra("nickname", App.currentUser.getNickName() != null ? App.currentUser.getNickName() : "");
                startActivity(intent);
                break;
            case R.id.birth_layout:
                showDatePicker();
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        // The picker callback formats the chosen date, for example 12 May 1990 becomes
        // "1990-05-12", and stores it in the field before asking the presenter to save it, so
        // onUserInfoSaved shows this value.
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
                birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                ((UserInfoPresenter) presenter).updateUserInfo("birthday", birthday);
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        // Preselects the current birthday; text that fails to parse leaves the picker on its
        // default date.
        if (!TextUtils.isEmpty(birthday)) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
                timePickerView.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        timePickerView.show();
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.person_info);
        // Profile fields are filled only when a stored authorization token exists; otherwise the
        // views keep their layout defaults, though the popup is still created below.
        String token = SpUtils.getString("authorization");
        if (token != null) {
            String name = App.currentUser.getNickName();
            nickNameText.setText(name);
            String phoneNum = App.currentUser.getMobile();
            userPhoneNumText.setText(InputUtils.maskMobile(phoneNum));
            birthday = App.currentUser.getBirthday();
            // A null birthday leaves the layout's text in place.
            if (birthday != null) {
                userBirthText.setText(birthday);
            }
            String headPic = App.currentUser.getHeadPic();
            if (headPic != null) {
                Glide.with(this).load(headPic).apply(App.requestOptions.placeholder(R.mipmap.head2)).into(userHeadPic);
            }
        }
        // This activity is both the context and the callback for the popup.
        picturePopup = new SelectPicturePopupWindow(this, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an intent is delivered to the running instance, the nickname is reread from
        // App.currentUser and NickNameEvent(true) tells subscribers to refresh.
        nickNameText.setText(App.currentUser.getNickName());
        EventBus.getDefault().post(new NickNameEvent(true));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    protected UserInfoPresenter createUserInfoPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void requestCameraPermission() {
        // If the permission is granted the camera opens; if it is denied a dialog offers the app
        // settings, and it is dismissed only when the user confirms.
        permissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                //同意了权限申请

                openCamera();
            } else {
                //用户拒绝了权限申请
                new MyDialog(this, R.style.dialog, StringUtils.getString(R.string.camera_permission_forbide),
                        (dialog, confirm) -> {
                            if (confirm) {
                                dialog.dismiss();
                                CommonUtils.openAppSettings(this);
                            }
                        }).setTitleText(StringUtils.getString(R.string.tips)).show();
            }
        });
    }

    /**
     * 打开相机拍照
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Creates user.jpg for the camera to write into; a null result stops the flow with a
        // toast.
        userPicFile = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath(), userPicFileName);
        if (userPicFile == null) {
            ToastUtils.showToast(getString(R.string.create_file_error));
            return;
        }
        Uri contentUri;
        // SDK_INT above M means API 24 and up, where a content URI from FileProvider with
        // read/write grants is used; older levels get a plain file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            contentUri = FileProvider.getUriForFile(this, authority, userPicFile);
        } else {
            contentUri = Uri.fromFile(userPicFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        // Request code 5 is matched in onActivityResult to start cropping.
        startActivityForResult(takePictureIntent, 5);
    }

    @Override
    public void openGallery() {
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 6 returns the picked image URI in data.
        startActivityForResult(i, 6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored; code 5 leads to the crop and code 7 leads to
        // the upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // Rebuilds the camera path from userPicFileName instead of reading
                    // userPicFile, and checks that the camera actually wrote the file.
                    File file = new File(Environment.getExternalStorageDirectory().getPath(), userPicFileName);
                    if (!file.exists()) {
                        ToastUtils.showToast(getString(R.string.take_pic_exception));
                        return;
                    }
                    Uri imgUri;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        imgUri = FileProvider.getUriForFile(this, authority, file);
                    } else {
                        imgUri = Uri.fromFile(file);
                    }
                    cropImage(imgUri);
                    break;
                case 6:
                    if (data != null && data.getData() != null) {
                        cropImage(data.getData());
                    }
                    break;
                case 7:
                    if (cropFile != null) {
                        ((UserInfoPresenter) presenter).uploadAvatar(cropFile);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates temp.jpg as the crop target and starts the system crop action, which writes a square
     * 120x120 JPEG there rather than returning it inline; request code 7 then uploads it.
     */
    private void cropImage(Uri uri) {
        //裁剪图片意图
        cropFile = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath(), tempPicFileName);
        if (cropFile == null) {
            ToastUtils.showToast("文件创建失败");
            return;
        }
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The crop output is always a plain file URI, unlike the camera path.
        Uri fileUri = Uri.fromFile(cropFile);
        cropIntent.putExtra("crop", true);
        // 宽高的比例
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        // 输出图片的宽高
        cropIntent.putExtra("outputX", 120);
        cropIntent.putExtra("outputY", 120);
        // 裁剪时是否保留图片的比例，这里的比例是1:1
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);

        if (uri != null) {
            cropIntent.setDataAndType(uri, "image/*");
        }
        if (fileUri != null) {
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        cropIntent.putExtra("noFaceDetection", true); // 不进行人脸识别
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(cropIntent, 7);
    }

    @Override
    public void onUserInfoSaved() {
        // Updates the screen, the in-memory user and the local store, in that order.
        userBirthText.setText(birthday);
        App.currentUser.setBirthday(birthday);
        DBManager.getHelper(App.appContext).updateUserField("birthday", birthday);
    }

    @Override
    public void onAvatarUploaded(String url) {
        ((UserInfoPresenter) presenter).updateUserField("headPic", url);
    }

    @Override
    public void onAvatarSaved(String headPic) {
        Glide.with(this).load(headPic).apply(App.requestOptions.placeholder(R.mipmap.head2)).into(userHeadPic);
        App.currentUser.setHeadPic(headPic);
        DBManager.getHelper(App.appContext).updateUserField("headPic", headPic);
        // UserPicEvent(true) lets other screens reload the avatar.
        EventBus.getDefault().post(new UserPicEvent(true));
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
    public void onAuthorError() {
        // Called on an authorization failure; it delegates to the base class's forceLogout.
        forceLogout();
    }
}
