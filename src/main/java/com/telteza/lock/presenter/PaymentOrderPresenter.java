/*
 * Presenter for the payment order view; it holds only a weak reference to the view and makes no
 * requests.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IPaymentOrderView;

import java.lang.ref.WeakReference;

public class PaymentOrderPresenter extends BasePresenter<IPaymentOrderView> {

    public PaymentOrderPresenter(IPaymentOrderView iPaymentOrderView) {
        super();
        this.view = new WeakReference<IPaymentOrderView>(iPaymentOrderView);
    }
}
