package com.telteza.lock.event;

/**
 * 修改电话号码事件
 *
 */
public class MobileModifyEvent {
}
