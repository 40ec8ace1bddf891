/*
 * Shows one store's header (logo, name, rating, sales count, order acceptance rate, favourite
 * icon) above a tab pager, and lets a logged-in user mark or unmark the store as a favourite.
 * initViews reads the store id from the launching intent into App.currentBusinessId. It then asks
 * the presenter for either the logged-in or the anonymous store data, choosing by whether an
 * "authorization" string is stored. The presenter reports back through showStoreInfo and
 * showCollectionState; both store the favourite status in collectStatus and swap the heart image,
 * and click reads collectStatus to decide which update to send. Every presenter call casts the
 * base presenter, relying on createPresenter returning a StoreHomeDetailPresenter.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.adapter.StoreHomeDetailAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.StoreHomeDetailPresenter;
import com.telteza.lock.response.CollectionResponse;
import com.telteza.lock.response.StoreInfoResponse;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IStoreHomeDetailView;

import java.util.Locale;

public class StoreHomeDetailActivity extends MVPBaseActivity implements IStoreHomeDetailView {
    @BindView(R.id.store_tabs_layout)
    XTabLayout    mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager     viewPager;
    @BindView(R.id.iv_shop)
    AppCompatImageView shopLogo;
    @BindView(R.id.iv_like)
    ImageView collectionImg;
    @BindView(R.id.store_name)
    AppCompatTextView storeName;
    @BindView(R.id.store_point)
    TextView storePoint;
    @BindView(R.id.hasSellCount)
    TextView hasSellCount;
    @BindView(R.id.order_rate)
    TextView  orderRate;

    private StoreHomeDetailAdapter adapter;

    /**
     * Starts at -1 until a response arrives; responses overwrite it, and only a value of 1 is
     * drawn as favourited.
     */
    private byte collectStatus = -1;//店铺收藏状态

    /**
     * Debounced click handler that the binding class wires to both the heart icon and the back
     * arrow.
     */
    @OnClick({R.id.iv_like, R.id.iv_title_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_like:
                // A non-null stored authorization string counts as logged in; without it the tap
                // opens the login screen instead of calling the server.
                if (SpUtils.getString("authorization") != null) {//登录情况
                    // Only -1 sends mode 0; every other value, including 0, sends mode 1. The icon
                    // changes only when showCollectionState reports back.
                    if (collectStatus == -1) {//未收藏，添加收藏
                        ((StoreHomeDetailPresenter) presenter).updateCollection(App.currentBusinessId, (byte) 0);
                    } else {//已收藏，删除收藏
                        ((StoreHomeDetailPresenter) presenter).updateCollection(App.currentBusinessId, (byte) 1);
                    }
                } else {//未登录情况
                    Intent intent = new Intent(this, EasyLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_home_detail;
    }

    @Override
    protected void initViews() {
        //判断数据的来源，根据用户是否登录来区分获取店铺信息的接口，之后才能加载fragment界面
        if (getIntent() != null && getIntent().getLongExtra("businessId", 0l) != 0) {
            // The id is kept in App.currentBusinessId because updateCollection later reads it from there
            // rather than from the intent.
            App.currentBusinessId = getIntent().getLongExtra("businessId", 0l);
            if (SpUtils.getString("authorization") != null) {//登录情况的数据
                ((StoreHomeDetailPresenter) presenter).loadStoreDetail(App.currentBusinessId);
            } else {//未登录情况的数据
                ((StoreHomeDetailPresenter) presenter).loadStoreInfo(App.currentBusinessId);
            }
        }
        // The adapter and tabs are set up even when the intent carries no id or an id of 0; in
        // that case no store data is requested and the header keeps its layout defaults.
        adapter = new StoreHomeDetailAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Delegates to a protected factory so a subclass can supply its own StoreHomeDetailPresenter;
     * the casts in click and initViews fail if it returns another type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createStoreHomeDetailPresenter();
    }

    protected StoreHomeDetailPresenter createStoreHomeDetailPresenter() {
        return new StoreHomeDetailPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showStoreInfo(StoreInfoResponse storeInfoResponse) {
        // Uses the shared App.requestOptions with the default shop logo as the placeholder while
        // the image loads.
        Glide.with(this).load(storeInfoResponse.getList().getBusinessLogo()).apply(App.requestOptions.placeholder(R.mipmap.shop_logo_default)).into(shopLogo);
        storeName.setText(storeInfoResponse.getList().getBusinessName());
        // Rating is formatted to one decimal, so 4.56 becomes "4.6"; Locale.CHINA keeps a dot as
        // the decimal separator whatever the device locale.
        storePoint.setText("评价" + String.format(Locale.CHINA, "%.1f", storeInfoResponse.getList().getBusinessStar()));
        hasSellCount.setText("已售" + storeInfoResponse.getList().getServiceNum());
        // The cast truncates: an order rate of 0.987 gives 98.7 and then 98, shown as 98%.
        int rate = (int) (storeInfoResponse.getList().getOrderRate() * 100);
        orderRate.setText("接单率" + rate + "%");
        collectStatus = storeInfoResponse.getList().getCollectStatus();
        if (collectStatus == 1) {
            collectionImg.setImageResource(R.mipmap.collection_shop_pressed);
        } else {
            collectionImg.setImageResource(R.mipmap.collection_shop_default);
        }
    }

    @Override
    public void showCollectionState(CollectionResponse collectionResponse) {
        // Replaces the status with the one returned after an update, so the next tap decides from
        // the server's answer.
        collectStatus = collectionResponse.getStatus();
        if (collectStatus == 1) {
            collectionImg.setImageResource(R.mipmap.collection_shop_pressed);
        } else {
            collectionImg.setImageResource(R.mipmap.collection_shop_default);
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

    /**
     * Called by the presenter when authorization fails; forceLogout comes from the base activity.
     */
    @Override
    public void onAuthorError() {
        forceLogout();
    }
}
