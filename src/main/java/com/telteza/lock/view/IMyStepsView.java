package com.telteza.lock.view;

import com.telteza.lock.response.MyStepListResponse;

import java.util.List;

public interface IMyStepsView extends IBaseView,ILoadingView,IAuthorErrorView {
    void showStepCount(int stepCount);

    /**
     * dbStepData is an int passed alongside the step list; showEmptySteps is separate.
     */
    void showSteps(List<MyStepListResponse.Step> stepList, int dbStepData);

    void showEmptySteps();
}
