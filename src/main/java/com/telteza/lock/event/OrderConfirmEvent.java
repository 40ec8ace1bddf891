package com.telteza.lock.event;

/**
 * 确认订单信息事件
 */
public class OrderConfirmEvent {
}
