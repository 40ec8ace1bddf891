/*
 * Declares a view receiving an evaluation result response, with loading and authorization-error
 * callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.EvaluateResultResponse;

public interface IEvaluateResultView extends IBaseView,ILoadingView,IAuthorErrorView {
    void showEvaluateResult(EvaluateResultResponse evaluateResultResponse);
}
