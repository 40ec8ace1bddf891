package com.telteza.lock.view;

public interface IReportView extends IBaseView,ILoadingView,IAuthorErrorView {
    /**
     * Report success and an uploaded picture's URL use two separate callbacks.
     */
    void onReportSubmitted();

    void onPictureUploaded(String url);
}
