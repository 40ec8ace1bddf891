/*
 * Shows the order screen as a tab strip over a pager: initViews hides the back button and links an
 * OrderPagerAdapter to the ViewPager so the tab layout follows the pages. An OrderPresenter made
 * with this view reports messages back through showMessage, which shows them as toasts.
 */
package com.telteza.lock.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.telteza.lock.R;
import com.telteza.lock.adapter.OrderPagerAdapter;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.OrderPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IOrderView;

public class OrderFragment extends MVPBaseFragment implements IOrderView{

    @BindView(R.id.back_img_btn)
    ImageView backBtn;

    @BindView(R.id.order_tabs_layout)
    XTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private OrderPagerAdapter pagerAdapter;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to the public newOrderPresenter, which builds the presenter with this fragment
        // as its view.
        return newOrderPresenter();
    }

    public OrderPresenter newOrderPresenter(){
        return new OrderPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        // The back button is bound but kept hidden on this screen.
        backBtn.setVisibility(View.GONE);
        // Pages are added through this fragment's child manager, so a recreated view gets its own
        // pages and not those left in the old pager.
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab layout builds its tabs from the adapter's pages.
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    public void setCurrentTab(int index){
        // viewPager is null before the views are bound and after unbind, so a call at those times
        // does nothing. Passing false jumps to the page with no scroll animation.
        if(viewPager != null){
            viewPager.setCurrentItem(index, false);
        }
    }
}
