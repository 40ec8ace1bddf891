/*
 * Hands one NotifyMessage to subscribers; the reference is set at construction and read through
 * getMessage.
 */
package com.telteza.lock.event;

import com.telteza.lock.model.NotifyMessage;

/**
 *
 * 通知事件
 *
 */
public class NotifyEvent {
    private final NotifyMessage message;

    public NotifyEvent(NotifyMessage message) {
        this.message = message;
    }

    public NotifyMessage getMessage() {
        return message;
    }
}
