package com.telteza.lock.event;

/**
 * 服务订单完成事件
 */
public class ServiceFinishedEvent {
}
