/*
 * Lists the user's collected businesses in a paging XRecyclerView. Pull-to-refresh and load-more
 * both go through requestPage, which sets pageNumber and loadType before asking
 * CollectionPresenter for that page. The presenter answers with showCollectionList to replace the
 * list or showMoreCollections to append to it. hideLoading reads loadType to end the matching
 * refresh or load-more indicator, so loadType must be set before each request. Tapping a business
 * opens StoreHomeDetailActivity with its businessId.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.BusinessListAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Business;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.CollectionPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ICollectionView;
import com.telteza.lock.widget.MyJudgeSpaceItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CollectionActivity extends MVPBaseActivity implements OnItemClickListener<Business>, ICollectionView {

    @BindView(R.id.header_title)
    TextView titleText;

    @BindView(R.id.id_empty_view)
    TextView emptyView;

    @BindView(R.id.collection_list)
    XRecyclerView collectionRV;

    private BusinessListAdapter businessAdapter;

    /**
     * 1-based page index; refresh resets it to 1 and load-more adds one.
     */
    private int pageNumber = 1;

    /**
     * Total count reported by the presenter; it is 0 until the first result arrives.
     */
    private int totalCount = 0;

    // 1: refresh, 2: load more
    private int loadType = 1;

    @Override
    protected BasePresenter createPresenter() {
        return createCollectionPresenter();
    }

    @OnClick({R.id.back_img_btn})
    public void back(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.my_collection);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        collectionRV.setLayoutManager(layoutManager);
        collectionRV.addItemDecoration(new MyJudgeSpaceItemDecoration(10));
        collectionRV.setLoadingMoreEnabled(true);

        businessAdapter = new BusinessListAdapter();
        businessAdapter.setOnItemClickListener(this);
        collectionRV.setAdapter(businessAdapter);

        // Sets the default header and footer status text to black; the footer's second child is
        // recoloured only if it is a TextView.
        TextView refreshTextView = collectionRV.getDefaultRefreshHeaderView().findViewById(R.id.refresh_status_textview);
        refreshTextView.setTextColor(Color.BLACK);
        View actionView = collectionRV.getDefaultFootView().getChildAt(1);
        if (actionView instanceof TextView) {
            ((TextView) actionView).setTextColor(Color.BLACK);
        }

        collectionRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestPage(1);
            }

            @Override
            public void onLoadMore() {
                // Loads more while the total is still unknown (0) or the adapter count differs
                // from it; e.g. with 20 items shown and a total of 20, the indicator is just
                // closed.
                if (totalCount == 0 || businessAdapter.getItemCount() != totalCount) {
                    requestPage(2);
                } else {
                    collectionRV.loadMoreComplete();
                }
            }
        });

        ((CollectionPresenter) presenter).loadCollections(pageNumber, 1);
    }

    /**
     * Type 1 restarts at page 1 and type 2 advances one page; any other type leaves pageNumber
     * unchanged but still sends that type.
     */
    private void requestPage(int type) {
        loadType = type;
        switch (loadType) {
            case 1:
                pageNumber = 1;
                break;
            case 2:
                pageNumber++;
                break;
            default:
                break;
        }
        ((CollectionPresenter) presenter).loadCollections(pageNumber, loadType);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    public void onItemClick(Business item) {
        Intent intent = new Intent(this, StoreHomeDetailActivity.class);
        intent.putExtra("businessId", item.getBusinessId());
        startActivity(intent);
    }

    protected CollectionPresenter createCollectionPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        // Ends the indicator that matches the last request; the first load from initViews leaves
        // loadType at 1, so refreshComplete runs for it as well.
        switch (loadType) {
            case 1:
                collectionRV.refreshComplete();
                break;
            case 2:
                collectionRV.loadMoreComplete();
                break;
            default:
                break;
        }
        dismissProgress();
    }

    @Override
    public void showCollectionList(List<Business> data, int total) {
        totalCount = total;
        // A null or empty page shows the empty view and clears the adapter; otherwise it replaces
        // the whole list.
        if (data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            businessAdapter.replaceBusinesses(data);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            businessAdapter.clearBusinesses();
        }
    }

    @Override
    public void showMoreCollections(List<Business> data, int total) {
        totalCount = total;
        // The page is appended to the current list, and the new total feeds the next onLoadMore
        // check.
        businessAdapter.appendBusinesses(data);
    }
}
