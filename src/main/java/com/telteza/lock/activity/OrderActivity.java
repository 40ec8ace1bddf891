/*
 * Hosts the order pages in a swipeable pager with tabs, and opens on the page index given by the
 * launching intent.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.telteza.lock.R;
import com.telteza.lock.adapter.OrderPagerAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.OrderPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IOrderView;

/**
 * 订单
 */
public class OrderActivity extends MVPBaseActivity<IOrderView, OrderPresenter> implements IOrderView {
    @BindView(R.id.order_tabs_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private OrderPagerAdapter pagerAdapter;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews() {
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // first.
        mTabLayout.setupWithViewPager(viewPager);
        Intent intent = getIntent();

        if (intent != null) {
            // Without an index extra the first page (0) is shown; for example, index 2 opens the
            // third tab. Passing false jumps straight to that page with no scroll animation.
            int index = intent.getIntExtra("index", 0);
            viewPager.setCurrentItem(index, false);
        }
    }

   @OnClick({R.id.back_img_btn})
    public void click(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
}
