package com.telteza.lock.view;

import com.telteza.lock.model.CommonResp;

/**
 * Errors come as text; success passes the CommonResp to the view.
 */
public interface IEvaluateView extends IBaseView,ILoadingView,IAuthorErrorView {
    void showEvaluateError(String msg);

    void onEvaluateSubmitted(CommonResp commonResp);

}
