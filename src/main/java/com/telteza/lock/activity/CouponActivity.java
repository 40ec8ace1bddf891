/*
 * A minimal coupon screen that creates a CouponPresenter. It sets the header to the coupon title,
 * finishes when the back button is pressed and shows presenter messages as toasts.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.CouponPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ICouponView;

public class CouponActivity extends MVPBaseActivity implements ICouponView {

    @BindView(R.id.header_title)
    TextView headerTitle;

    @Override
    protected BasePresenter createPresenter() {
        return createCouponPresenter();
    }

    @OnClick(R.id.back_img_btn)
    public void back(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        headerTitle.setText("优惠券");
    }

    /**
     * Protected factory that createPresenter calls; a subclass can override it to supply another
     * presenter.
     */
    protected CouponPresenter createCouponPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }
}
