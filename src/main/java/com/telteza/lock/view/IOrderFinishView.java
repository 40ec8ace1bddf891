package com.telteza.lock.view;

/**
 * 完成订单
 */

public interface IOrderFinishView extends IBaseView {
}
