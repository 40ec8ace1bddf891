package com.telteza.lock.event;

/**
 * 通知取消订单事件
 */
public class OrderCancelEvent {
}
