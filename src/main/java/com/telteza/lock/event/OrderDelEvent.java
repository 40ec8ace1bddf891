package com.telteza.lock.event;

/**
 * 订单删除事件
 */
public class OrderDelEvent {
}
