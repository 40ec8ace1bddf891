package com.telteza.lock.event;

/**
 * 订单评论事件
 */
public class OrderEvaluateEvent {
}
