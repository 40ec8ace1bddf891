/*
 * Lists businesses in a pull-to-refresh XRecyclerView, fetching pages of 10 through
 * SimpleSearchFragmentPresenter and opening a detail screen when a row is tapped. initViews asks
 * for page 1 directly. After that, pull-down restarts at page 1 with an emptied adapter, and
 * pull-up advances one page. loadType records which gesture started the current request, so
 * hideLoading can close the matching indicator.
 */
package com.telteza.lock.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telteza.lock.R;
import com.telteza.lock.activity.LockServiceDetailActivity;
import com.telteza.lock.adapter.BusinessListAdapter;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Business;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.SimpleSearchFragmentPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISimpleSearchFragmentView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 店铺搜索
 */
public class SimpleSearchFragment extends MVPBaseFragment implements OnItemClickListener<Business>,
        ISimpleSearchFragmentView {

    @BindView(R.id.lock_service_list)
    XRecyclerView lockServiceRV;

    private BusinessListAdapter adapter;

    /**
     * page counts from 1 and pageSize stays 10. A totalCount of 0 means the total is unknown.
     */
    private int page = 1;
    private int pageSize = 10;

    private int totalCount = 0;
    // 1: 刷新, 2: 加载更多
    private int loadType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_search;
    }

    @Override
    public BasePresenter createPresenter() {
        return createSimpleSearchPresenter();
    }


    public SimpleSearchFragmentPresenter createSimpleSearchPresenter() {
        return new SimpleSearchFragmentPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        lockServiceRV.setLayoutManager(linearLayoutManager);

        lockServiceRV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        adapter = new BusinessListAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setHasStableIds(true);

        lockServiceRV.setAdapter(adapter);

        lockServiceRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                loadData(1);
            }

            //上拉加载更多
            @Override
            public void onLoadMore() {

                // More is requested while the total is unknown or the adapter's count differs from
                // it. For example, with totalCount 25 and 20 rows, page 2 moves to page 3; with 25
                // rows, the footer is closed and a no-more-data toast is shown instead.
                if (0 == totalCount || adapter.getItemCount() != totalCount) {
                    loadData(2);
                } else {
                    lockServiceRV.loadMoreComplete();
                    ToastUtils.showToast("没有更多数据了");
                }
            }
        });

        // Depends on the default header holding a view with id refresh_status_textview and on the
        // footer's second child being its label. The instanceof check skips recoloring when that
        // child is not a TextView.
        TextView refreshStatusTextview = lockServiceRV.getDefaultRefreshHeaderView().findViewById(R.id.refresh_status_textview);

        //下拉文字颜色
        refreshStatusTextview.setTextColor(Color.BLACK);

        //上拉文字颜色
        View footeView = lockServiceRV.getDefaultFootView().getChildAt(1);

        if (footeView instanceof TextView) {
            ((TextView) footeView).setTextColor(Color.BLACK);
        }

        //下拉加载风格
        lockServiceRV.setRefreshProgressStyle(2);
        //上拉加载风格
        lockServiceRV.setLoadingMoreProgressStyle(2);

        //加载数据
        ((SimpleSearchFragmentPresenter) presenter).onFilterChanged(page, pageSize, 1);
    }

    /**
     * 加载数据类型
     */
    private void loadData(int loadType) {

        // Storing loadType before the request lets hideLoading end the right indicator. Type 1
        // empties the adapter and resets to page 1, type 2 moves to the next page, and any other
        // value requests the current page again.
        this.loadType = loadType;

        switch (loadType) {

            case 1:
                adapter.clearBusinesses();
                page = 1;
                break;

            case 2:
                page += 1;
                break;
        }

        requestData(page, pageSize, this.loadType);
    }

    private void requestData(int pageNo, int pageSize, int loadType) {
        ((SimpleSearchFragmentPresenter) presenter).onFilterChanged(pageNo, pageSize, loadType);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onItemClick(Business business) {
        // The tapped business's id travels as the itemId extra.
        Intent intent = new Intent(getActivity(), LockServiceDetailActivity.class);
        intent.putExtra("itemId", business.getBusinessId());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        // Only the indicator for the last loadType is closed, while the progress dialog is
        // dismissed in every case.
        switch (loadType) {
            case 1:
                lockServiceRV.refreshComplete();
                break;

            case 2:
                lockServiceRV.loadMoreComplete();
                break;
        }

        dismissProgress();
    }
}
