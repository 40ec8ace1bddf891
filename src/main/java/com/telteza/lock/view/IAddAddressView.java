package com.telteza.lock.view;

/**
 * Save outcome is reported through exactly one of the two callbacks below.
 */
public interface IAddAddressView extends IBaseView,ILoadingView,IAuthorErrorView {

    void onAddressSaved();

    void onAddressSaveFailed();
}
