/*
 * Agreement screen with no view setup of its own; it supplies only its layout and presenter.
 */
package com.telteza.lock.activity;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.AgreementPresenter;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.view.IAgreementView;

public class AgreementActivity extends MVPBaseActivity<IAgreementView, AgreementPresenter>
        implements IAgreementView {

    @Override
    protected AgreementPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {

    }

    protected AgreementPresenter newPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    /**
     * Messages passed here are dropped without being shown.
     */
    @Override
    public void showMessage(String message) {

    }
}
