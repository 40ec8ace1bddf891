package com.telteza.lock.view;

public interface IReportView extends IBaseView,ILoadingView,IAuthorErrorView {
    /**
     * Report success and a result message use two separate callbacks.
     */
    void onReportSubmitted();

    void showReportResult(String msg);
}
