package com.telteza.lock.event;

/**
 * 订单完成支付事件
 */
public class OrderPayEvent {
}
