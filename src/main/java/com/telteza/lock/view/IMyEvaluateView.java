/*
 * Declares a view for the user's evaluations with loading and authorization-error callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.MyEvaluateListResponse;

public interface IMyEvaluateView extends IBaseView,ILoadingView,IAuthorErrorView {
    void showMyEvaluates(MyEvaluateListResponse myEvaluateListResponse);

    /**
     * Takes the same MyEvaluateListResponse type as showMyEvaluates.
     */
    void showMoreEvaluates(MyEvaluateListResponse myEvaluateListResponse);
}
