/*
 * Declares a view that receives two evaluation responses and can show or hide loading.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;

public interface IAllEvaluateView extends IBaseView,ILoadingView {
    void showGoodEvaluate(StoreGoodEvaluateResponse storeGoodEvaluateResponse);

    /**
     * Takes the same fragment response type that IStoreEvaluateFragmentView receives.
     */
    void showEvaluateFragment(StoreEvaluateFragmentResponse response);
}
