package com.telteza.lock.view;

import com.telteza.lock.response.MyStepListResponse;

import java.util.List;

public interface IMyStepsView extends IBaseView,ILoadingView,IAuthorErrorView {
    void removeStep(int position);

    /**
     * total is the server's step count, passed alongside the step list; showEmptySteps is separate.
     */
    void showSteps(List<MyStepListResponse.Step> stepList, int total);

    void showEmptySteps();
}
