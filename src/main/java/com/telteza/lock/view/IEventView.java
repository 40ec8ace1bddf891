package com.telteza.lock.view;

/**
 * 活动
 */

public interface IEventView extends IBaseView {
}
