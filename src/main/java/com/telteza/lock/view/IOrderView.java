package com.telteza.lock.view;

/**
 * 订单
 *
 */

public interface IOrderView extends IBaseView {
}
