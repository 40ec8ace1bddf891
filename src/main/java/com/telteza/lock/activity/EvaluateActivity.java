/*
 * Screen for rating an order: the user sets a star rating, writes up to 50 characters of text,
 * marks the review anonymous or not and attaches up to three pictures, then publishes everything
 * as one JSON object through EvaluatePresenter. Pictures come from the camera or the gallery, pass
 * through the system crop screen and are uploaded by the presenter, which reports each resulting
 * URL to onPictureUploaded. The request codes tie each onActivityResult return to the next step of
 * that chain, and a successful submit opens the result screen for the same order.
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
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.OrderEvaluateEvent;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.EvaluatePresenter;
import com.telteza.lock.utils.CommonUtils;
import com.telteza.lock.utils.FileUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IEvaluateView;
import com.telteza.lock.view.custom.SelectPicturePopupWindow;
import com.telteza.lock.widget.MyDialog;
import com.hedgehog.ratingbar.RatingBar;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

//评价
public class EvaluateActivity extends MVPBaseActivity implements IEvaluateView,
		SelectPicturePopupWindow.PictureCallBack,
		RatingBar.OnRatingChangeListener {

	private float starRating = 0f; //星级评分
	private boolean isAnonymous = false; //是否是匿名评价
	/**
	 * Counts pictures already uploaded, not ones chosen; it picks the slot for the next URL and
	 * caps the add button at three.
	 */
	private int picCount = 0;
	private long userOrderId; //订单号

	private SelectPicturePopupWindow picturePopup;
	private String userImageName = "user.jpg";
	private String tempImageName = "temp.jpg";
	private File photoFile;  //拍照后的图片路径
	private File cropFile;  //裁剪后的图片路径

	/**
	 * Empty until the matching slot is filled, so unfilled slots are sent as empty strings.
	 */
	private String pic1Url = "";
	private String pic2Url = "";
	private String pic3Url = "";

	@BindString(R.string.authority)
	String authority;

	@BindView(R.id.ratingbar)
	RatingBar ratingBar;
	@BindView(R.id.rating_result)
	TextView ratingResult;
	@BindView(R.id.evaluate_content)
	EditText evaluateContent;
	@BindView(R.id.pic1)
	ImageView pic1;
	@BindView(R.id.pic2)
	ImageView pic2;
	@BindView(R.id.pic3)
	ImageView pic3;
	@BindView(R.id.head_title)
	TextView titleText;

	/**
	 * Rejects any inserted text that contains a character in the pattern's ranges, with a toast.
	 */
	InputFilter emojiFilter = new InputFilter() {
		Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
				Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

			Matcher emojiMatcher = emojiPattern.matcher(source);
			if (emojiMatcher.find()) {
				ToastUtils.showToast("不支持输入表情");
				// Returning an empty string discards the whole inserted chunk, not only the
				// matched characters; returning null keeps the input unchanged.
				return "";
			}
			return null;
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_evaluate;
	}

	@Override
	protected void initViews() {
		titleText.setText(R.string.send_evaluate);
		// The listener is attached before setStar so that a change reported for the initial five
		// stars also reaches onRatingChange.
		ratingBar.setOnRatingChangeListener(this);
		ratingBar.setStar(5);

		Intent intent = getIntent();
		if (intent != null) {
			// With no extra the order id stays 0.
			userOrderId = intent.getLongExtra("userOrderId", 0);
		}
		picturePopup = new SelectPicturePopupWindow(this, this);
		// The emoji filter runs before the length cap, so rejected text never counts toward the 50
		// characters.
		evaluateContent.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(50)});
	}

	@Override
	protected BasePresenter createPresenter() {
		return createEvaluatePresenter();
	}

	@OnClick(R.id.back_btn)
	public void back(View view) {
		finish();
	}

	@OnCheckedChanged(R.id.anonymous_btn)
	public void onChecked(boolean checked) {
		isAnonymous = checked;
	}

	@OnClick({ R.id.publish_btn, R.id.add_pic })
	public void click(View view) {
		switch (view.getId()) {
			case R.id.publish_btn:
				JsonObject object = new JsonObject();
				object.addProperty("star", starRating);
				object.addProperty("assess", evaluateContent.getText().toString().trim());
				// Anonymous is sent as -1 and named as 1.
				object.addProperty("isAnonymous", isAnonymous ? -1 : 1);
				object.addProperty("assessPic1", pic1Url);
				object.addProperty("assessPic2", pic2Url);
				object.addProperty("assessPic3", pic3Url);
				object.addProperty("orderId", userOrderId);
				((EvaluatePresenter) presenter).submitEvaluation(object);
				break;
			case R.id.add_pic:
				// The limit uses uploaded pictures, so a picture still being picked or uploaded is
				// not counted yet.
				if (picCount >= 3) {
					ToastUtils.showToast("最多上传三张图片");
				} else {
					picturePopup.showPopupWindow(getWindow().getDecorView());
				}
				break;
		}
	}

	protected EvaluatePresenter createEvaluatePresenter() {
		return new EvaluatePresenter(this);
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.showToast(msg);
	}

	@Override
	public void onRatingChange(float rating) {
		starRating = rating;
		// Ratings of 3 and above get the first label, so 3.0 and 4.5 share it while 2.5 gets the
		// second.
		if (rating >= 3) {
			ratingResult.setText("非常好");
		} else {
			ratingResult.setText("不好");
		}
	}

	@Override
	public void onEvaluateSubmitted(CommonResp data) {
		// The event is posted, the result screen opened with the same order id, and this screen
		// finished so Back does not return to the submitted form.
		EventBus.getDefault().post(new OrderEvaluateEvent());
		Intent intent = new Intent(this, EvaluateResultActivity.class);
		intent.putExtra("userOrderId", userOrderId);
		startActivity(intent);
		finish();
	}

	@Override
	public void onPictureUploaded(String url) {
		// Incremented before the switch, so the first URL lands in slot 1, the second in slot 2
		// and the third in slot 3; each image view is made visible only once its URL is set.
		picCount++;
		switch (picCount) {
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
		forceLogout();
	}

	//================================== 加载图片 =================================================

	private static final int RC_TAKE_PHOTO = 5;
	/**
	 * Distinct request codes let onActivityResult tell the camera, gallery and crop returns apart.
	 */
	private static final int RC_CHOOSE_PHOTO = 6;
	private static final int RC_PHOTO_ZOOM = 7;

	@Override
	public void requestCameraPermission() {
		// The camera opens only after the permission is granted; on denial a dialog is shown whose
		// confirm dismisses it and opens the app's settings page.
		permissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(granted -> {
			if (granted) {
				openCamera();
			} else {
				new MyDialog(EvaluateActivity.this, R.style.dialog, StringUtils.getString(R.string.camera_permission_forbide), (dialog, confirm) -> {
					if (confirm) {
						dialog.dismiss();
						CommonUtils.openAppSettings(this);
					}
				}).setTitleText(StringUtils.getString(R.string.tips)).show();
			}
		});
	}

	private void openCamera() {
		// 调用照相机
		Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 随意拍图
		// The same directory and file name are used for every shot.
		photoFile = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath(), userImageName);
		if (photoFile == null) {
			ToastUtils.showToast(getString(R.string.create_file_error));
		} else {
			Uri imageUri;
			// Build.VERSION_CODES.M is API 23, so this branch covers API 24 and later, where the
			// camera gets a FileProvider content URI with read and write grants instead of a file
			// URI.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
				intentPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intentPhoto.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				imageUri = FileProvider.getUriForFile(this, authority, photoFile);
			} else {
				imageUri = Uri.fromFile(photoFile);
			}
			intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intentPhoto, RC_TAKE_PHOTO);
		}
	}

	@Override
	public void openGallery() {
		// 调用相册
		Intent photo = new Intent(Intent.ACTION_PICK, null);
		photo.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(photo, RC_CHOOSE_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case RC_TAKE_PHOTO:
					// The path is rebuilt from the same directory and name that openCamera used,
					// and its existence shows that the camera wrote the photo.
					File tempFile = new File(Environment.getExternalStorageDirectory().getPath(), userImageName);
					if (tempFile.exists()) {
						Uri imgUri;
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
							imgUri = FileProvider.getUriForFile(this, authority, tempFile);
						} else {
							imgUri = Uri.fromFile(tempFile);
						}
						cropImage(imgUri); //对图片剪裁
					} else {
						ToastUtils.showToast(getString(R.string.take_pic_exception));
						return;
					}
					break;
				case RC_CHOOSE_PHOTO:
					if (data != null && data.getData() != null) {
						// The gallery's own URI is passed straight to the crop step.
						cropImage(data.getData());
					}
					break;
				case RC_PHOTO_ZOOM:
					// cropFile was set by cropImage before the crop screen opened; its contents
					// are uploaded and the presenter's callback fills the next slot.
					if (cropFile != null) {
						((EvaluatePresenter) presenter).uploadPicture(cropFile);
					}
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	//裁剪图片
	private void cropImage(Uri uri) {
		// Creates the file the crop screen writes into; if creation fails the flow stops here with
		// a toast.
		cropFile = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath(), tempImageName);
		if (cropFile == null) {
			ToastUtils.showToast("文件创建失败");
		} else {
			// 调用系统方式的裁剪功能
			Intent intentCrop = new Intent("com.android.camera.action.CROP");
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
				intentCrop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intentCrop.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}

			Uri outUri;
			outUri = Uri.fromFile(cropFile);
			intentCrop.putExtra("crop", true);
			// These extras request a 1:1 crop scaled to 120 by 120 pixels and written to the
			// output URI rather than returned as data in the result intent.
			intentCrop.putExtra("aspectX", 1);
			intentCrop.putExtra("aspectY", 1);
			intentCrop.putExtra("outputX", 120);
			intentCrop.putExtra("outputY", 120);
			intentCrop.putExtra("scale", true);
			intentCrop.putExtra("return-data", false);

			if (uri != null) {
				intentCrop.setDataAndType(uri, "image/*");
			}

			if (outUri != null) {
				intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
			}

			//防人脸识别
			intentCrop.putExtra("noFaceDetection", true);
			// img格式
			intentCrop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			startActivityForResult(intentCrop, RC_PHOTO_ZOOM);
		}
	}
}
