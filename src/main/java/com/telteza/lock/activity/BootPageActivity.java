/*
 * Sets up a screen with the activity_boot_page layout and a BootPagePresenter created with this
 * activity as its view, and shows messages as toasts. initViews does no work, so nothing in the
 * layout is set up here.
 */
package com.telteza.lock.activity;

import android.view.View;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.BootPagePresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IBootPageView;

import java.util.ArrayList;
import java.util.List;

public class BootPageActivity extends MVPBaseActivity<IBootPageView, BootPagePresenter> implements IBootPageView{

    private List<View> pageViews = new ArrayList<>();
    private int pageIndex = 0;

    @Override
    public BootPagePresenter createPresenter() {
        return new BootPagePresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boot_page;
    }

    @Override
    protected void initViews() {
    }

}
