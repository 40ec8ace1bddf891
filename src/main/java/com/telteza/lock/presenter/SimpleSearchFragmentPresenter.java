/*
 * Presenter for the simple search fragment view. It holds the view weakly and creates a
 * CommodityLoader and a CompositeDisposable. It receives category filter changes as three category
 * IDs through onFilterChanged, whose body makes no call.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.biz.CommodityLoader;
import com.telteza.lock.view.ISimpleSearchFragmentView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public class SimpleSearchFragmentPresenter extends BasePresenter<ISimpleSearchFragmentView> {

    private CommodityLoader commodityLoader;

    public SimpleSearchFragmentPresenter(ISimpleSearchFragmentView iSimpleSearchFragmentView) {
        super();
        this.view = new WeakReference<ISimpleSearchFragmentView>(iSimpleSearchFragmentView);
        commodityLoader = new CommodityLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 分类筛选变化
     */
    public void onFilterChanged(int category1ID, int category2ID, int category3ID) {

    }
}
