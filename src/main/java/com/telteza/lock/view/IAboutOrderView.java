package com.telteza.lock.view;

/**
 * 关于订单
 */

public interface IAboutOrderView extends IBaseView {
}
