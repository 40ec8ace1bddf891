/*
 * Presenter for the seller view; it keeps only a weak view reference and makes no requests.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.ISellerView;

import java.lang.ref.WeakReference;

public class SellerPresenter extends BasePresenter<ISellerView> {

    public SellerPresenter(ISellerView iSellerView) {
        super();
        this.view = new WeakReference<ISellerView>(iSellerView);
    }

}
