/*
 * Declares a notification view whose one added callback takes a list of NotifyMessage models.
 */
package com.telteza.lock.view;

import com.telteza.lock.model.NotifyMessage;

import java.util.List;

public interface INotifyView extends IBaseView{
    /**
     * 显示通知列表
     * @param notifyMessageList
     */
    void showNotifications(List<NotifyMessage> notifyMessageList);
}
