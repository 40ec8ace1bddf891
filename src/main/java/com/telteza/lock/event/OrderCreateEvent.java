package com.telteza.lock.event;

/**
 * 订单创建事件
 */
public class OrderCreateEvent {
}
