/*
 * Store info fragment view with a single added callback taking a StoreInfoFragmentResponse.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.StoreInfoFragmentResponse;

public interface IStoreInfoFragmentView extends IBaseView{
    void showStoreInfoFragment(StoreInfoFragmentResponse storeInfoFragmentResponse);
}
