/*
 * Lists businesses in a paged pull-to-refresh list, sending App.longitude and App.latitude with
 * each request, and opens a business's detail screen when a row is tapped. Three header labels
 * pick the order: a drop-down panel of three named orders maps to sort codes 0 to 2, sales uses 3
 * and distance uses 4, and each change restarts at page 1. Refresh loads page 1 and load-more
 * moves pageNum on, while loadMode records which one ran so hideLoading can end the matching
 * indicator. Results replace or extend the adapter's rows and update totalCount, which stops
 * load-more once the list holds every record.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.adapter.BusinessListAdapter;
import com.telteza.lock.adapter.OrderTypeAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Business;
import com.telteza.lock.presenter.BusinessListPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IBusinessListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusinessListActivity extends MVPBaseActivity<IBusinessListView, BusinessListPresenter> implements OrderTypeAdapter.OrderTypeListener, OnItemClickListener<Business>, IBusinessListView {

    @BindView(R.id.more_btn)
    ImageView moreBtn;
    @BindView(R.id.head_title)
    TextView titleText;
    @BindView(R.id.open_lock_rv)
    XRecyclerView openLockRV;
    @BindView(R.id.sort_type)
    TextView sortTypeText;
    @BindView(R.id.most_seller)
    TextView mostSeller;
    @BindView(R.id.nearest_distance)
    TextView nearestDistance;
    @BindView(R.id.order_type_layout)
    LinearLayout orderTypeLayout;
    @BindView(R.id.order_type_rv)
    RecyclerView orderTypeRV;

    private BusinessListAdapter businessAdapter;
    /**
     * Header label colours: the active sort label gets selectedColor and fake bold, the other two
     * normalColor without bold.
     */
    private int selectedColor = Color.parseColor("#262626");
    private int normalColor = Color.parseColor("#4F5054");
    private int pageNum = 1;
    /**
     * Total record count from the last response; 0 means no total is known yet, so load-more keeps
     * requesting pages.
     */
    private int totalCount = 0;
    /**
     * Sort code sent to the presenter: 0 to 2 for the panel entries, 3 for sales, 4 for distance.
     */
    private int sortType = 0;
    // 1: 刷新, 2: 加载更多
    private int loadMode = 1;
    private String[] orderTypeNames = new String[]{"综合排序", "评价最好", "接单快"};
    /**
     * Copied into a resizable ArrayList for the panel adapter; its order fixes the
     * position-to-sortType mapping in onTypeSelected.
     */
    private List<String> orderTypeList = new ArrayList<>(Arrays.asList(orderTypeNames));
    private OrderTypeAdapter orderTypeAdapter;

    @OnClick({R.id.back_img_btn, R.id.sort_type, R.id.most_seller, R.id.nearest_distance})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sort_type:
                toggleOrderType();
                break;
            case R.id.most_seller:
                sortBySales();
                break;
            case R.id.nearest_distance:
//                获取离我最近的商家
                sortByDistance();
                break;
            case R.id.back_img_btn:
                finish();
                break;
        }
    }

    public void hide(View view){
        // Hides the panel whatever its state, without changing which label is highlighted.
        orderTypeLayout.setVisibility(View.GONE);
    }

    private void toggleOrderType() {
        // The panel label is marked active on every call, whether the call opens or closes the
        // panel.
        sortTypeText.setTextColor(selectedColor);
        sortTypeText.getPaint().setFakeBoldText(true);
        mostSeller.setTextColor(normalColor);
        mostSeller.getPaint().setFakeBoldText(false);
        nearestDistance.setTextColor(normalColor);
        nearestDistance.getPaint().setFakeBoldText(false);

        if (orderTypeLayout.getVisibility() == View.VISIBLE) {
            orderTypeLayout.setVisibility(View.GONE);
        } else {
            orderTypeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.open_change_lock);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        openLockRV.setLayoutManager(layoutManager);
        openLockRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        businessAdapter = new BusinessListAdapter();
        businessAdapter.setOnItemClickListener(this);
        openLockRV.setAdapter(businessAdapter);
        openLockRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                // Once a total is known and the adapter already holds that many rows, only the
                // indicator stops; e.g. with totalCount 23 and 23 rows no page is asked for, while
                // 20 rows asks for the next page.
                if (totalCount != 0 && businessAdapter.getItemCount() == totalCount) {
                    openLockRV.loadMoreComplete();
                } else {
                    loadPage(2);
                }
            }
        });

        // 下拉刷新主题色
        TextView refreshStatusTV = openLockRV.getDefaultRefreshHeaderView()
                .findViewById(R.id.refresh_status_textview);
        refreshStatusTV.setTextColor(Color.BLACK);
        // 上拉加载更多主题色
        ViewGroup footView = openLockRV.getDefaultFootView();
        // Index 1 is taken as the footer's text child; the instanceof check also covers a null
        // from getChildAt when the footer has fewer children, in which case the colour is not
        // applied.
        View loadingMoreTV = footView.getChildAt(1);
        if (loadingMoreTV instanceof TextView) {
            TextView loadingMore = (TextView) loadingMoreTV;
            loadingMore.setTextColor(Color.BLACK);
        }
        // 设置刷新样式
        openLockRV.setRefreshProgressStyle(2);
        // 设置加载样式
        openLockRV.setLoadingMoreProgressStyle(2);

        orderTypeAdapter = new OrderTypeAdapter(orderTypeList);
        orderTypeAdapter.setOnOrderTypeListener(this);
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
        orderTypeRV.setLayoutManager(typeLayoutManager);
        orderTypeRV.setAdapter(orderTypeAdapter);

        // First load uses page 1, sort code 0 and mode 1, matching the field defaults, so
        // hideLoading ends a refresh.
        presenter.loadBusinessList(pageNum, 0, 1, App.longitude, App.latitude);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_list;
    }

    /**
     * Mode 1 restarts at page 1 and mode 2 moves to the next page; e.g. after pages 1 and 2 a
     * load-more asks for page 3. The mode is kept in the field so hideLoading knows which
     * indicator to stop.
     */
    private void loadPage(int loadMode) {
        this.loadMode = loadMode;
        switch (this.loadMode) {
            case 1:
                pageNum = 1;
                break;
            case 2:
                pageNum++;
                break;
        }
        requestBusinessList(pageNum, sortType, this.loadMode);
    }

    private void requestBusinessList(int pageNum, int sortType, int loadMode) {
        presenter.loadBusinessList(pageNum, sortType, loadMode, App.longitude, App.latitude);
    }

    @Override
    protected BusinessListPresenter createPresenter() {
        return new BusinessListPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 按照距离由近到远
     */
    public void sortByDistance() {
        // A new order always starts again from page 1 and is requested in mode 1.
        pageNum = 1;

        if (orderTypeLayout.getVisibility() == View.VISIBLE) {
            orderTypeLayout.setVisibility(View.GONE);
        }

        sortTypeText.setTextColor(normalColor);
        sortTypeText.getPaint().setFakeBoldText(false);
        mostSeller.setTextColor(normalColor);
        mostSeller.getPaint().setFakeBoldText(false);
        nearestDistance.setTextColor(selectedColor);
        nearestDistance.getPaint().setFakeBoldText(true);
        sortType = 4;
        requestBusinessList(pageNum, sortType, 1);
    }

    /**
     * 按照销量由高到低
     */
    public void sortBySales() {
        pageNum = 1;

        if (orderTypeLayout.getVisibility() == View.VISIBLE) {
            orderTypeLayout.setVisibility(View.GONE);
        }

        sortTypeText.setTextColor(normalColor);
        sortTypeText.getPaint().setFakeBoldText(false);
        mostSeller.setTextColor(selectedColor);
        mostSeller.getPaint().setFakeBoldText(true);
        nearestDistance.setTextColor(normalColor);
        nearestDistance.getPaint().setFakeBoldText(false);
        // Sales code 3 stays apart from the panel's codes 0 to 2 and the distance code 4.
        sortType = 3;
        requestBusinessList(pageNum, sortType, 1);
    }

    @Override
    public void onTypeSelected(int position, String name) {
        orderTypeAdapter.setSelectedIndex(position);
        sortTypeText.setText(name);
        // toggleOrderType marks the panel label active and closes the panel, which is open while
        // an entry is being picked.
        toggleOrderType();

        pageNum = 1;
        // Positions map to the same sort codes; a position outside 0 to 2 keeps the previous
        // sortType but still reloads page 1.
        switch (position) {
            case 0:
                sortType = 0;
                break;
            case 1:
                sortType = 1;
                break;
            case 2:
                sortType = 2;
                break;
        }
        requestBusinessList(pageNum, sortType, 1);
    }

    @Override
    public void onItemClick(Business business) {
        // Passes the tapped business's id under the "businessId" key.
        Intent intent = new Intent(this, StoreHomeDetailActivity.class);
        intent.putExtra("businessId", business.getBusinessId());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        // Stops whichever XRecyclerView indicator matches the last stored mode, then dismisses the
        // progress dialog in every case.
        switch (loadMode) {
            case 1:
                openLockRV.refreshComplete();
                break;
            case 2:
                openLockRV.loadMoreComplete();
                break;
        }
        dismissProgress();
    }

    @Override
    public void showBusinessList(List<Business> businesses, int totalRecords) {
        this.totalCount = totalRecords;
        // Refresh results replace all rows; showMoreBusinesses appends instead, and both set the
        // totalCount that onLoadMore checks.
        businessAdapter.replaceBusinesses(businesses);
    }

    @Override
    public void showMoreBusinesses(List<Business> businesses, int totalRecords) {
        this.totalCount = totalRecords;
        businessAdapter.appendBusinesses(businesses);
    }
}
