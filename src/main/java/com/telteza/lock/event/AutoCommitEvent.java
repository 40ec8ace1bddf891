package com.telteza.lock.event;

/**
 * 通知立即提交订单事件
 *
 */
public class AutoCommitEvent {
}
