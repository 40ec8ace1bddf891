package com.telteza.lock.view;

/**
 * 消息界面接口
 */

public interface IMessageView extends IBaseView {
}
