/*
 * Help-center screen whose taps either open another screen or show a "waiting for" toast. Taps
 * arrive by two paths: the back, coupon, order and other-question buttons reach itemClick through
 * the binding annotations, while initViews registers the activity itself as listener for the
 * seller, service and feedback views, which onClick handles. The presenter is built through
 * createSupportPresenter, and messages reaching the view interface are shown as toasts. New
 * screens are opened with plain intents carrying no extras.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.SupportPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISupportView;

/**
 * Implementing View.OnClickListener lets initViews pass this activity as the listener for the
 * three layout views.
 */
public class SupportActivity extends MVPBaseActivity implements View.OnClickListener, ISupportView {

    @BindView(R.id.seller_relativelayout)
    RelativeLayout sellerRelativeLayout;
    @BindView(R.id.feedback)
    TextView feedBackText;
    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.service_relativelayout)
    RelativeLayout serviceRelativeLayout;

    /**
     * The coupon and "other" entries only show the waiting_for text.
     */
    @OnClick({R.id.back_img_btn, R.id.coupon_question_btn, R.id.order_question_btn, R.id.other_question})
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                // Finishing returns the user to whatever screen opened the help center.
                finish();
                break;
            case R.id.coupon_question_btn:
                ToastUtils.showToast(getString(R.string.waiting_for));
                break;
            case R.id.order_question_btn:
                startActivity(new Intent(this, AboutOrderActivity.class));
                break;
            case R.id.other_question:
                ToastUtils.showToast(getString(R.string.waiting_for));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support;
    }

    @Override
    protected void initViews() {
      titleText.setText("帮助中心");
        // Uses the bound fields, so binding must happen before this runs. These views are handled
        // in onClick, not itemClick.
        sellerRelativeLayout.setOnClickListener(this);
        serviceRelativeLayout.setOnClickListener(this);
        feedBackText.setOnClickListener(this);


    }

    @Override
    protected BasePresenter createPresenter() {
        return createSupportPresenter();
    }

    /**
     * Kept separate from createPresenter so a subclass can override it and supply another
     * SupportPresenter.
     */
    protected SupportPresenter createSupportPresenter() {
        return new SupportPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Ids not listed here are ignored. The service entry only shows a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback:
                // Feedback and seller both go through navigateTo, the same path the order button
                // takes inline.
                navigateTo(FeedBackActivity.class);
                break;
            case R.id.seller_relativelayout:
                navigateTo(SellerActivity.class);
                break;
            case R.id.service_relativelayout:
                ToastUtils.showToast(getString(R.string.waiting_for));
                break;
        }
    }

    /**
     * Opens the given activity class with no extras.
     */
    public void navigateTo(Class activityClass) {// 跳转到指定的界面

        // The activity is the intent's context, so the opened screen sits above the help center in
        // the same task and back returns here.
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }
}
