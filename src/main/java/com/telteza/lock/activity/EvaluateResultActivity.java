/*
 * Thank-you screen shown after an evaluation: it asks EvaluateResultPresenter for the result of
 * the order passed in the intent and, through showEvaluateResult, fills the shop header, counts
 * and good-rate percentage and hands the item list to a RecyclerView adapter. Tapping an item
 * opens EvaluateActivity for that item's order and closes this screen.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.adapter.EvaluateResultLockStoreAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.EvaluateResultPresenter;
import com.telteza.lock.response.EvaluateResultResponse;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IEvaluateResultView;

//评价结果
public class EvaluateResultActivity extends MVPBaseActivity implements OnItemClickListener<EvaluateResultResponse.ItemList>, IEvaluateResultView {

	private long userOrderId; //订单号
	private EvaluateResultLockStoreAdapter lockStoreAdapter;

	@BindView(R.id.head_title)
	TextView titleText;
	@BindView(R.id.lock_store_rv)
	RecyclerView lockStoreRV;
	@BindView(R.id.top_lock_name)
	TextView topLockName;
	@BindView(R.id.all_service_num)
	TextView allServiceNum;
	@BindView(R.id.service_count)
	TextView serviceCount;
	@BindView(R.id.rating_percent)
	TextView ratingPercent;
	@BindView(R.id.city)
	TextView city;
	@BindView(R.id.top_lock_store_img)
	ImageView topLockStoreImg;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_evaluate_result;
	}

	@Override
	protected void initViews() {
		titleText.setText(R.string.thank_evaluate);

		Intent intent = getIntent();
		if (intent != null) {
			// The result is requested only when an intent is present, with order id 0 if the extra
			// is missing.
			userOrderId = intent.getLongExtra("userOrderId", 0);
			((EvaluateResultPresenter) presenter).loadEvaluateResult(userOrderId);
		}

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		lockStoreRV.setLayoutManager(mLayoutManager);
		lockStoreAdapter = new EvaluateResultLockStoreAdapter();
		// The activity itself is the item-click listener, so taps arrive in onItemClick.
		lockStoreAdapter.setListener(this);
		lockStoreRV.setAdapter(lockStoreAdapter);
	}

	@Override
	protected BasePresenter createPresenter() {
		return createEvaluateResultPresenter();
	}

	@OnClick({ R.id.complete, R.id.scan_my_evaluate, R.id.collect_store })
	public void click(View view) {
		switch (view.getId()) {
			case R.id.complete:
				finish();
				break;
			case R.id.scan_my_evaluate:
				startActivity(new Intent(this, MyEvaluateActivity.class));
				break;
			case R.id.collect_store:
				// Collecting the shop only shows a toast here.
				ToastUtils.showToast("收藏店铺");
				break;
		}
	}

	protected EvaluateResultPresenter createEvaluateResultPresenter() {
		return new EvaluateResultPresenter(this);
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.showToast(msg);
	}

	@Override
	public void onItemClick(EvaluateResultResponse.ItemList data) {
		Intent intent = new Intent(this, EvaluateActivity.class);
		// The order id comes from the tapped item, not from this screen's own userOrderId.
		intent.putExtra("userOrderId", data.getUserOrderId());
		startActivity(intent);
		// Finishing removes this screen, so Back from the new evaluation screen skips it.
		finish();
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
	public void showEvaluateResult(EvaluateResultResponse data) {
		topLockName.setText(data.getList().getBusinessName());
		city.setText(data.getList().getArea());

		Glide.with(this).load(data.getList().getBusinessLogo()).apply(App.requestOptions).into(topLockStoreImg);

		// Both count fields show the same itemNum value.
		allServiceNum.setText(String.valueOf(data.getList().getItemNum()));
		serviceCount.setText(String.valueOf(data.getList().getItemNum()));
		// The cast truncates: a good rate of 0.876 becomes 87.6 and then 87, shown as "87%".
		int percent = (int) (data.getList().getGoodRate() * 100.0);
		ratingPercent.setText(percent + "%");

		// The item list goes to the adapter created in initViews.
		lockStoreAdapter.addItems(data.getList().getItemList());
	}

	@Override
	public void onAuthorError() {
		// An authorisation error from the presenter forces a logout through the base activity.
		forceLogout();
	}
}
