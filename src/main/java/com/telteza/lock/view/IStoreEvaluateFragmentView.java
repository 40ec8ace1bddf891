/*
 * Store evaluation view receiving the same two response types as IAllEvaluateView, but without
 * loading callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;

public interface IStoreEvaluateFragmentView extends IBaseView {
    void showEvaluateFragment(StoreEvaluateFragmentResponse storeEvaluateFragmentResponse);

    void showGoodEvaluate(StoreGoodEvaluateResponse storeGoodEvaluateResponse);
}
