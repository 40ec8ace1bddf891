package com.telteza.lock.view;

/**
 * 优惠券
 */

public interface ICouponView extends IBaseView {
}
