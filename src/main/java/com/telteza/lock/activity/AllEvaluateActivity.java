/*
 * Shows the reviews for one item, picked by the long "itemId" intent extra, in a vertical list
 * with the average score and two tab counts above it. initViews builds the adapter, reads the id
 * and loads the full review set. The two tab labels switch between the full set and the good
 * reviews only, and a request goes to the presenter only when the tab actually changes. A full-set
 * response refreshes the list, score, stars and both counts, while a good-review response only
 * swaps the list rows.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.AllEvaluateApdater;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.AllEvaluatePresenter;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IAllEvaluateView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.Locale;

public class AllEvaluateActivity extends MVPBaseActivity<IAllEvaluateView, AllEvaluatePresenter> implements IAllEvaluateView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.points_text)
    TextView pointText;
    @BindView(R.id.ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.all_evaluate)
    TextView allEvaluateText;
    @BindView(R.id.good_evaluate)
    TextView goodEvaluateText;
    @BindView(R.id.evaluate_rv)
    RecyclerView evaluateRV;

    // 0, 所有评价, 1, 好评
    private int evaluateType = 0;
    /**
     * Stays 0 when the intent has no itemId extra; then nothing loads at start, but the tab
     * handlers still send requests with 0.
     */
    private long itemId;
    private AllEvaluateApdater evaluateAdapter;

    @OnClick({R.id.all_evaluate, R.id.good_evaluate, R.id.back_img_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.all_evaluate:
                // The guard skips a reload when this tab is already showing; evaluateType starts
                // at 0 because initViews already loads the full set, so tapping this tab first
                // does nothing.
                if (evaluateType != 0) {
                    evaluateType = 0;
                    presenter.loadItemEvaluates(itemId);
                }
                break;
            case R.id.good_evaluate:
                if (evaluateType != 1) {
                    evaluateType = 1;
                    presenter.loadGoodEvaluates(itemId);
                }
                break;
        }
    }

    @Override
    protected void initViews() {

        titleText.setText("全部评价");
        evaluateAdapter = new AllEvaluateApdater();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        evaluateRV.setLayoutManager(layoutManager);
        evaluateRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        evaluateRV.setAdapter(evaluateAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getLongExtra("itemId", 0);
            // 0 is the getLongExtra default here, so it also means no item was given.
            if (itemId != 0) {
                presenter.loadItemEvaluates(itemId);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_evaluate;
    }

    @Override
    protected AllEvaluatePresenter createPresenter() {
        return new AllEvaluatePresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showEvaluateFragment(StoreEvaluateFragmentResponse response) {
        evaluateAdapter.replaceEvaluates(response.getList().getRows().getRows());
        // Rounds the score to one decimal, e.g. 4.26 becomes "4.3"; Locale.CHINA writes '.' as the
        // separator, so Float.parseFloat can read the same string back and the stars match the
        // shown number.
        String point = String.format(Locale.CHINA, "%.1f", response.getList().getBusinessStar());
        pointText.setText(point);
        ratingBar.setStar(Float.parseFloat(point));
        allEvaluateText.setText("全部" + response.getList().getTotalAssessNum());
        goodEvaluateText.setText("好评" + response.getList().getGoodAssessNum());
    }

    @Override
    public void showGoodEvaluate(StoreGoodEvaluateResponse response) {
        // Only the rows change here; the score, stars and both tab counts keep the values from the
        // last full-set response.
        evaluateAdapter.replaceEvaluates(response.getList().getRows());
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }
}
