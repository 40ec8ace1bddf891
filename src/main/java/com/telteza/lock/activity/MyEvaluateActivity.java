/*
 * Shows the user's own evaluations as a paged list in an XRecyclerView. initViews requests page 1,
 * pull-to-refresh goes back to page 1, and scrolling to the end requests the next page until the
 * adapter holds total items. Results come back through showMyEvaluates, which hands the rows to
 * adapter.setEvaluates, or through showMoreEvaluates, which hands them to
 * adapter.loadMoreEvaluates; both refresh total. The loading listener, the presenter callbacks and
 * hideLoading share pageNum, total and loadType.
 */
package com.telteza.lock.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.MyEvaluateAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.MyEvaluatePresenter;
import com.telteza.lock.response.MyEvaluateListResponse;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IMyEvaluateView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/*
 * 我的评论
 */
public class MyEvaluateActivity extends MVPBaseActivity<IMyEvaluateView, MyEvaluatePresenter> implements IMyEvaluateView {
    @BindView(R.id.header_title)
    TextView titleText;

    @BindView(R.id.my_evalute_rv)
    XRecyclerView myEvaluateRV;

    private MyEvaluateAdapter adapter;

    /**
     * One-based page index sent to the presenter. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int pageNum = 1;
    /**
     * Total count from the last response. It stays 0 until a response arrives, and while it is 0
     * onLoadMore always sends a request.
     */
    private int total = 0;
    /**
     * Also decides in hideLoading which of myEvaluateRV's loadMoreComplete() or refreshComplete() is called.
     */
    private int loadType = 1;    //1-首次 2-加载更多

    @OnClick({
            R.id.back_img_btn
    })
    public void back(View v) {
        finish();
    }

    @Override
    protected MyEvaluatePresenter createPresenter() {
        return createEvaluatePresenter();
    }



    @Override
    protected void initViews() {
        titleText.setText(R.string.my_evaluate);
        adapter = new MyEvaluateAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        myEvaluateRV.setLayoutManager(manager);
        myEvaluateRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        myEvaluateRV.setAdapter(adapter);
        myEvaluateRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                // With total 25 and 25 items shown, no request is sent and myEvaluateRV.loadMoreComplete() is
                // called instead.
                if (total != 0 && adapter.getItemCount() == total) {
                    myEvaluateRV.loadMoreComplete();
                } else {
                    loadPage(2);
                }
            }
        });
        // The first request uses the field defaults, page 1 and type 1, so its hideLoading ends
        // the refresh state.
        presenter.loadEvaluateList(pageNum, loadType);
    }

    /**
     * loadType is set before the request so that hideLoading picks the matching completion. From
     * page 3, a type 2 call requests page 4, while a type 1 call requests page 1 whatever the
     * current page is.
     */
    private void loadPage(int type) {
        loadType = type;
        switch (loadType) {
            case 1:
                pageNum = 1;
                break;
            case 2:
                ++pageNum;
                break;
        }
        presenter.loadEvaluateList(pageNum, loadType);
    }

    protected MyEvaluatePresenter createEvaluatePresenter() {
        return new MyEvaluatePresenter(this);
    }


    @Override
    public void onAuthorError() {
        forceLogout();
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void showLoading() {
        showProgress();
    }


    @Override
    public void hideLoading() {
        // Type 1 calls refreshComplete() and type 2 calls loadMoreComplete(), then the progress dialog is dismissed.
        switch (loadType) {
            case 1:
                myEvaluateRV.refreshComplete();
                break;
            case 2:
                myEvaluateRV.loadMoreComplete();
                break;
        }
        dismissProgress();
    }


    @Override
    public void showMyEvaluates(MyEvaluateListResponse respone) {
        // Every response updates total, so the end-of-list check in onLoadMore uses the latest
        // count.
        total = respone.getList().getTotal();
        adapter.setEvaluates(respone.getList().getRows());
    }


    @Override
    public void showMoreEvaluates(MyEvaluateListResponse respone) {
        total = respone.getList().getTotal();
        adapter.loadMoreEvaluates(respone.getList().getRows());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluate;
    }

}
