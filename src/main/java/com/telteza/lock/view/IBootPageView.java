package com.telteza.lock.view;

/**
 * 欢迎页接口
 */

public interface IBootPageView extends IBaseView {
}
