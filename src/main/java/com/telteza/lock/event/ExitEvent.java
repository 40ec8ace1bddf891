/*
 * Carries an exit flag; MyFragment resets its header only when true.
 */
package com.telteza.lock.event;

/**
 * 退出事件
 */

public class ExitEvent {
    public final boolean exit;
    public ExitEvent(boolean exit) {
        this.exit = exit;
    }
}
