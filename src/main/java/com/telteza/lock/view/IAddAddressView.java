package com.telteza.lock.view;

/**
 * Adding and editing each report success through their own callback below.
 */
public interface IAddAddressView extends IBaseView,ILoadingView,IAuthorErrorView {

    void onAddressSaved();

    void onAddressUpdated();
}
