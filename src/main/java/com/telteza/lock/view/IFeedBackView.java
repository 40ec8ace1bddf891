package com.telteza.lock.view;

/**
 * 意见反馈
 *
 */

public interface IFeedBackView extends IBaseView {
}
