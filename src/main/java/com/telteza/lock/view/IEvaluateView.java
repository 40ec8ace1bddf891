package com.telteza.lock.view;

import com.telteza.lock.model.CommonResp;

/**
 * Uploaded picture URLs come as text; success passes the CommonResp to the view.
 */
public interface IEvaluateView extends IBaseView,ILoadingView,IAuthorErrorView {
    void onPictureUploaded(String url);

    void onEvaluateSubmitted(CommonResp commonResp);

}
