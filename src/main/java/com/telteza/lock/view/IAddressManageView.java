/*
 * Declares a view that shows a list of user addresses, with loading and authorization-error
 * callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.model.UserAddress;

import java.util.List;

public interface IAddressManageView extends IBaseView,ILoadingView,IAuthorErrorView {

    void showAddressList(List<UserAddress> userAddressList);
}
