package com.telteza.lock.view;

/**
 * 消息提醒设置
 */

public interface IMsgNotifySettingsView extends IBaseView {
}
