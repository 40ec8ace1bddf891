/*
 * Runs a business search screen: two four-column grids hold hot keywords and, when an
 * authorization value is stored, past keywords, and a list below shows matching businesses. Any
 * edit in the input box starts a search through the presenter, and tapping a grid keyword writes
 * it into the box, so taps take the same path as typing. The presenter replies through the
 * ISellerSearchView callbacks, and a result row opens that business's detail screen.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.BusinessListAdapter;
import com.telteza.lock.adapter.GridAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Business;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.SellerSearchPresenter;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISellerSearchView;

import java.util.List;

public class SellerSearchActivity extends MVPBaseActivity implements OnItemClickListener, ISellerSearchView {

    @BindView(R.id.seller_search_input)
    EditText sellerSearchInput;
    @BindView(R.id.hot_search_rv)
    RecyclerView hotSearchRV;
    @BindView(R.id.history_search_rv)
    RecyclerView historySearchRV;
    @BindView(R.id.search_result_layout)
    RelativeLayout searchResultLayout;
    @BindView(R.id.search_result_rv)
    RecyclerView searchResultRV;
    private BusinessListAdapter businessAdapter;
    private GridAdapter hotSearchAdapter;
    private GridAdapter historySearchAdapter;
    /**
     * True from the moment a search request is sent until showSearchResults runs; while true,
     * afterTextChanged ignores every edit, so text typed meanwhile starts no new search.
     */
    private boolean searching = false;

    @Override
    public void onItemClick(Object data) {
        // Both grid adapters report a tapped keyword here, and the cast assumes their items are
        // Strings. Setting the text fires afterTextChanged, which runs the search.
        setSearchText((String) data);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The factory's return type is SellerSearchPresenter, so the casts of presenter in this
        // class hold even if a subclass overrides it.
        return createSellerSearchPresenter();
    }

    @OnClick({R.id.cancel_btn, R.id.clear_history})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            // The grid is emptied only when the presenter later calls onSearchHistoryCleared, not
            // here.
            case R.id.clear_history:
                ((SellerSearchPresenter) presenter).clearSearchHistory();
                break;
        }
    }

    @Override
    protected void initViews() {
        hotSearchAdapter = new GridAdapter();
        hotSearchAdapter.setListener(this);
        historySearchAdapter = new GridAdapter();
        historySearchAdapter.setListener(this);

        GridLayoutManager hotLayoutManager = new GridLayoutManager(this, 4);
        hotSearchRV.setLayoutManager(hotLayoutManager);
        hotSearchRV.setAdapter(hotSearchAdapter);

        GridLayoutManager historyLayoutManager = new GridLayoutManager(this, 4);
        historySearchRV.setLayoutManager(historyLayoutManager);
        historySearchRV.setAdapter(historySearchAdapter);

        // 搜索结果区
        LinearLayoutManager resultLayoutManager = new LinearLayoutManager(this);
        businessAdapter = new BusinessListAdapter();
        // Opens the detail screen for the tapped business, passing its id under the extra key
        // "businessId".
        businessAdapter.setOnItemClickListener((business) -> {
            Intent openDetail = new Intent(this, StoreHomeDetailActivity.class);
            openDetail.putExtra("businessId", business.getBusinessId());
            startActivity(openDetail);
        });

        searchResultRV.setLayoutManager(resultLayoutManager);
        searchResultRV.setAdapter(businessAdapter);
        searchResultRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        sellerSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped only to test for blank input: "  " is skipped, while "a b"
                // passes as "ab", yet the presenter still receives the unstripped "a b".
                String keyword = s.toString().replace(" ", "");
                if (searching || TextUtils.isEmpty(keyword))
                    return;
                // Set before the request goes out; a stored authorization value then picks
                // searchBusinesses, and its absence picks queryByKeyword.
                searching = true;
                // 进行搜索
                if (SpUtils.getString("authorization") != null) {
                    ((SellerSearchPresenter) presenter).searchBusinesses(s.toString());
                } else {
                    ((SellerSearchPresenter) presenter).queryByKeyword(s.toString());
                }
            }
        });

        ((SellerSearchPresenter) presenter).loadHotSearchList();
        // Hot keywords load for everyone; history loads only when an authorization value is
        // stored, so without one the history grid stays empty.
        if (SpUtils.getString("authorization") != null) {
            ((SellerSearchPresenter) presenter).loadSearchHistory();
        }
    }

    protected SellerSearchPresenter createSellerSearchPresenter() {
        return new SellerSearchPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showHotKeywords(List<String> keywords) {
        hotSearchAdapter.addItems(keywords);
    }

    @Override
    public void showSearchHistory(List<String> keywords) {
        historySearchAdapter.addItems(keywords);
    }

    @Override
    public void showSearchResults(List<Business> businesses) {
        // Cleared first so the next edit can search again, whether or not this search found
        // anything.
        searching = false;
        // A non-empty list replaces the shown rows and reveals the result panel; an empty one
        // shows a toast, clears the rows and hides the panel, so earlier results do not stay
        // visible.
        if (businesses.size() > 0) {
            businessAdapter.replaceBusinesses(businesses);
            searchResultLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showToast("没有搜索到结果");
            businessAdapter.clearBusinesses();
            searchResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchHistoryCleared() {
        historySearchAdapter.clearItems();
    }

    public void setSearchText(String text) {
        sellerSearchInput.setText(text);
    }

    @Override
    public void onAuthorError() {
        forceLogout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seller_search;
    }
}
