package com.telteza.lock.view;

/**
 * 评价管理
 */

public interface IMyJudgeView extends IBaseView {
}
