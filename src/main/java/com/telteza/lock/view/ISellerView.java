package com.telteza.lock.view;

/**
 * 店铺
 */

public interface ISellerView extends IBaseView {
}
