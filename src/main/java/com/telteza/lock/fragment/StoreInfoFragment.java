/*
 * Shows the profile of the store identified by App.currentBusinessId. initViews asks
 * StoreInfoFragmentPresenter for it, and showStoreInfoFragment fills the text views and loads two
 * images with Glide. The report row opens ReportActivity when a stored authorization value exists,
 * and the easy-login screen otherwise.
 */
package com.telteza.lock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.activity.EasyLoginActivity;
import com.telteza.lock.activity.ReportActivity;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.StoreInfoFragmentPresenter;
import com.telteza.lock.response.StoreInfoFragmentResponse;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IStoreInfoFragmentView;

/**
 * 店铺信息
 */
public class StoreInfoFragment extends MVPBaseFragment implements IStoreInfoFragmentView {

    @BindView(R.id.store_name_text)
    TextView storeName;

    @BindView(R.id.area)
    TextView area;

    @BindView(R.id.all_service_num)
    TextView allServiceNum;

    @BindView(R.id.service_count)
    TextView serviceCount;

    @BindView(R.id.rating_percent)
    TextView ratingPercent;

    @BindView(R.id.store_address_text)
    TextView storeAddress;

    @BindView(R.id.shop_hour_text)
    TextView shopHour;

    @BindView(R.id.top_lock_store_img)
    ImageView topLockStoreImg;

    /**
     * Bound to the business_logo view; showStoreInfoFragment loads the getLicenseNum value into
     * it.
     */
    @BindView(R.id.business_logo)
    ImageView businessLicense;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return createStoreInfoPresenter();
    }

    @OnClick(R.id.report_layout)
    public void click(View view) {

        switch (view.getId()) {
            case R.id.report_layout:

                // Being logged in is judged only by SpUtils returning a non-null authorization
                // value; the value's contents are not checked.
                Object authorization = SpUtils.getString("authorization");

                if (null != authorization) {
                    Intent intent = new Intent(getContext(), ReportActivity.class);
                    // App.currentBusinessId goes as businessId, the same value used to load this store's
                    // info.
                    intent.putExtra("businessId", App.currentBusinessId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), EasyLoginActivity.class));
                }
                break;
        }
    }

    public StoreInfoFragmentPresenter createStoreInfoPresenter() {
        return new StoreInfoFragmentPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        ((StoreInfoFragmentPresenter) presenter).loadStoreInfoFragment(App.currentBusinessId);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showStoreInfoFragment(StoreInfoFragmentResponse storeInfoFragmentResponse) {

        storeName.setText(storeInfoFragmentResponse.getList().getBusinessName());
        area.setText(storeInfoFragmentResponse.getList().getArea());
        // String.valueOf turns the counts into text, because an int passed straight to setText
        // would be read as a string resource id.
        allServiceNum.setText(String.valueOf(storeInfoFragmentResponse.getList().getItemNum()));
        serviceCount.setText(String.valueOf(storeInfoFragmentResponse.getList().getServiceNum()));
        // The rate is scaled by 100 and truncated, not rounded: 0.987 becomes 98.7 and shows as
        // 98%.
        int percent = (int) (storeInfoFragmentResponse.getList().getGoodRate() * 100.0);
        ratingPercent.setText(percent + "%");
        storeAddress.setText(storeInfoFragmentResponse.getList().getAddress());
        shopHour.setText(storeInfoFragmentResponse.getList().getWorkTime());

        // Both images use the shared App.requestOptions. The store front picture goes to the top
        // image, and the license value goes to the logo view.
        Glide.with(getContext()).load(storeInfoFragmentResponse.getList().getBusinessFrontPic()).apply(App.requestOptions).into(topLockStoreImg);
        Glide.with(getContext()).load(storeInfoFragmentResponse.getList().getLicenseNum()).apply(App.requestOptions).into(businessLicense);
    }
}
