/*
 * Store services view with one added callback taking a StoreServiceFragmentResponse, and no
 * loading callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.StoreServiceFragmentResponse;

public interface IStoreServiceFragmentView extends IBaseView {
    void showStoreServices(StoreServiceFragmentResponse storeServiceFragmentResponse);
}
