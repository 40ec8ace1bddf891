/*
 * Shows the reviews of the store identified by App.currentBusinessId, with a score, a star bar and
 * two tabs for all and good reviews. initViews sets up the list and loads all reviews. Tab clicks
 * call the presenter's two loads, and the presenter answers through showEvaluateFragment or
 * showGoodEvaluate, both of which replace the adapter's rows. currentTab holds the tab on screen
 * and starts at 0 to match that first load.
 */
package com.telteza.lock.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.adapter.AllEvaluateApdater;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.StoreEvaluateFragmentPresenter;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IStoreEvaluateFragmentView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.Locale;

/**
 * 店铺评价
 */
public class StoreEvaluateFragment extends MVPBaseFragment implements IStoreEvaluateFragmentView {

    @BindView(R.id.evaluate_rv)
    RecyclerView evaluateRV;

    private AllEvaluateApdater adapter;

    @BindView(R.id.points_text)
    TextView pointText;

    @BindView(R.id.ratingbar)
    RatingBar ratingBar;

    @BindView(R.id.all_evaluate)
    TextView allEvaluate;

    @BindView(R.id.good_evaluate)
    TextView goodEvalute;


    // 0: 全部, 1: 好评
    private int currentTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_evaluate;
    }

    @Override
    public BasePresenter createPresenter() {
        return createStoreEvaluatePresenter();
    }

    /**
     * Reloads only when the tab actually changes, so tapping the active tab sends no request. Both
     * loads pass App.currentBusinessId, the value StoreInfoFragment sends as businessId.
     */
    @OnClick({R.id.all_evaluate, R.id.good_evaluate})
    public void click(View view) {

        switch (view.getId()) {

            case R.id.all_evaluate:

                if (currentTab != 0) {
                    currentTab = 0;
                    ((StoreEvaluateFragmentPresenter) presenter).loadEvaluates(App.currentBusinessId);
                }
                break;

            case R.id.good_evaluate:

                if (currentTab != 1) {
                    currentTab = 1;
                    ((StoreEvaluateFragmentPresenter) presenter).loadGoodEvaluates(App.currentBusinessId);
                }
                break;
        }
    }

    public StoreEvaluateFragmentPresenter createStoreEvaluatePresenter() {
        return new StoreEvaluateFragmentPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {

        // The adapter must be attached before the first load, since the presenter's reply writes
        // rows into it.
        adapter = new AllEvaluateApdater();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        evaluateRV.setLayoutManager(linearLayoutManager);
        evaluateRV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        evaluateRV.setAdapter(adapter);

        ((StoreEvaluateFragmentPresenter) presenter).loadEvaluates(App.currentBusinessId);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showEvaluateFragment(StoreEvaluateFragmentResponse storeEvaluateFragmentResponse) {

        // The all-reviews response nests its rows one level deeper than the good-reviews response.
        adapter.replaceEvaluates(storeEvaluateFragmentResponse.getList().getRows().getRows());

        // The score is rounded to one decimal in a fixed locale so the text uses a dot, which
        // Float.parseFloat needs. For example, 4.26 shows as 4.3 and also sets 4.3 stars.
        String text = String.format(Locale.CHINA, "%.1f", storeEvaluateFragmentResponse.getList().getBusinessStar());

        pointText.setText(text);
        ratingBar.setStar(Float.parseFloat(text));

        // Counts are appended straight after the tab label text with no separator.
        allEvaluate.setText("全部" + storeEvaluateFragmentResponse.getList().getTotalAssessNum());
        goodEvalute.setText("好评" + storeEvaluateFragmentResponse.getList().getGoodAssessNum());
    }

    @Override
    public void showGoodEvaluate(StoreGoodEvaluateResponse storeGoodEvaluateResponse) {
        // Only the rows change here; score, stars and tab counts keep the values from the last
        // all-reviews response.
        adapter.replaceEvaluates(storeGoodEvaluateResponse.getList().getRows());
    }
}
