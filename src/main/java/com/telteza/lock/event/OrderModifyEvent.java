package com.telteza.lock.event;

/**
 * 通知修改订单事件
 */
public class OrderModifyEvent {
}
