/*
 * Payment order view that declares nothing beyond the base text-message callback.
 */
package com.telteza.lock.view;

public interface IPaymentOrderView extends IBaseView {

}
